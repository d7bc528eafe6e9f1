// Stand-in for the Mediav ad SDK: a plain TextView banner and dialog interstitial naming their ids.
package com.mediav.ads.sdk.adcore;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mediav.ads.sdk.interfaces.IMvBannerAd;

public class Mvad {

    public static IMvBannerAd showBanner(ViewGroup container, Activity activity, String id, boolean debug) {
        TextView banner = new TextView(activity);
        banner.setText("Banner ad " + id + (debug ? " debug" : ""));
        return shown -> container.addView(banner);
    }

    public static void showInterstitial(Activity activity, String id, boolean debug) {
        new AlertDialog.Builder(activity).setMessage("Interstitial ad " + id + (debug ? " debug" : "")).show();
    }
}
