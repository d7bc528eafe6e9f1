/*
 * Shows ads over a NativeActivity whenever its content view is set. Each setContentView override
 * calls the parent first, then showAd, which runs the interstitial path and then the banner path,
 * each enabled only by a "Y" flag field. Both paths act only when the current time is at or after
 * date1. The banner path builds a RelativeLayout container, passes it to the ad SDK and overlays
 * it through addContentView, sized and placed from sHeight, weizhi1 and weizhi2.
 */
package velveria.app;

import android.app.NativeActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mediav.ads.sdk.adcore.Mvad;
import com.mediav.ads.sdk.interfaces.IMvBannerAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TgszActivity extends NativeActivity  {
    
    /**
     * Parsed as integers in initBanner before the try block, so a non-numeric value throws
     * NumberFormatException out of setContentView.
     */
    String sWidth = "10000";
    String sHeight = "10000";
    String banner_ID = "YOUR_BANNER_ID";
    String chapin_ID = "YOUR_INTERSTITIAL_ID";
    String date1 = "2014-08-06 00:00:00";
    String weizhi1 = "top";
    String weizhi2 = "center";
    String isBanner = "Y";
    String isInterstitial = "Y";
    String isPush = "N";
    /**
     * Any value other than "N" turns on the SDK debug flag in both ad paths.
     */
    String isDebug = "N";
    
    @Override 
    public void setContentView(final int layoutResID) {
        // The parent must set the content first because the banner is layered on it with
        // addContentView; each call adds another banner container.
        super.setContentView(layoutResID);
        showAd();
    }
    
    @Override 
    public void setContentView(final View view) {
        super.setContentView(view);
        showAd();
    }
    
    @Override 
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        showAd();
    }
    
    private void showAd() {
    	if( isInterstitial.equals("Y") ) {
    		initInterstitial();
    	}
    	if( isBanner.equals("Y") ) {
    		initBanner();
    	}
    }
    
    private void initBanner() {
    	int iHeight = Integer.parseInt(sHeight);
    	Integer.parseInt(sWidth);
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formatting the current time and parsing it back drops milliseconds, so the comparison
        // below works at whole-second precision.
        String date2 = sdf.format(new Date(System.currentTimeMillis()));
        
        Date d1;
		try {
			d1 = sdf.parse(date1);
			Date d2 = sdf.parse(date2);
			// Ads are shown only once the start date has been reached
			long diff = d1.getTime() - d2.getTime();
			if( diff <= 0 ) {
		    	int tmpHeight = iHeight;
		        // With the default sHeight of 10000 the height is over 1000 and becomes
		        // WRAP_CONTENT; negative values become 0, and the rest are used as pixels.
		        if(iHeight < 0) {
		            tmpHeight = 0;
		        }else if(iHeight > 1000) {
		            tmpHeight = FrameLayout.LayoutParams.WRAP_CONTENT;
		        }
		        
		        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(800, tmpHeight); 
		        params.topMargin = 0; 
		        
		        // With these defaults, an
		        // unrecognised weizhi1 or weizhi2 falls back to top centre.
		        int iWeizhi1 = Gravity.TOP;
		        int iWeizhi2 = Gravity.CENTER_HORIZONTAL;
		        
		        if( weizhi1.equals("top") ) {
		        	iWeizhi1 = Gravity.TOP;
		        }else if( weizhi1.equals("bottom") ) {
		        	iWeizhi1 = Gravity.BOTTOM;
		        }
		        
		        if( weizhi2.equals("center") ) {
		        	iWeizhi2 = Gravity.CENTER_HORIZONTAL;
		        }else if( weizhi2.equals("left") ) {
		        	iWeizhi2 = Gravity.LEFT;
		        }else if( weizhi2.equals("right") ) {
		        	iWeizhi2 = Gravity.RIGHT;
		        }
		        
		        // weizhi1 supplies the vertical bits and weizhi2 the horizontal ones, so "bottom"
		        // and "right" give BOTTOM | RIGHT.
		        params.gravity = iWeizhi1 | iWeizhi2;
		    	
		    	RelativeLayout container = new RelativeLayout(this);

		    	boolean debug = !isDebug.equals("N");
		    	
		    	IMvBannerAd bannerad = Mvad.showBanner(container, this, banner_ID, debug);
		    	bannerad.showAds(this);
		    	this.addContentView(container, params);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
    }
    
    private void initInterstitial() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date2 = sdf.format(new Date(System.currentTimeMillis()));
    	// Any exception here, including one from the SDK call, is discarded without logging.
    	try {
			Date d1 = sdf.parse(date1);
			Date d2 = sdf.parse(date2);
			long diff = d1.getTime() - d2.getTime();
			if( diff <= 0 ) {
				boolean debug = !isDebug.equals("N");
				Mvad.showInterstitial(this, chapin_ID, debug);
			}
    	}catch( Exception ex ) {
    		
    	}
    }

}
