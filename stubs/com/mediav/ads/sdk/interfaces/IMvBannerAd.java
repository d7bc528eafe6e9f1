// Stand-in for the Mediav ad SDK's banner handle: an ad service, not rebuilt here.
package com.mediav.ads.sdk.interfaces;

import android.app.Activity;

public interface IMvBannerAd {
    void showAds(Activity activity);
}
