/*
 * Loads AdMob ads: loadInterstitialAd builds an interstitial on the application context with the
 * unit id from string resources, starts its load and attaches the listener, while loadBannerAd
 * only starts a load on a banner view.
 */
package com.QuaveTo.Android10.utils;

import android.content.Context;

import com.QuaveTo.Android10.R;
import com.QuaveTo.Android10.app.AppController;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GAdMobHandler {

    public static InterstitialAd loadInterstitialAd(AdListener adListener) {
        Context context = AppController.getInstance().getApplicationContext();
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.Interstitial_ad));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is set after loadAd is called; the ad is returned so the caller can show it
        // later.
        interstitialAd.setAdListener(adListener);
        return interstitialAd;
    }

    public static void loadBannerAd(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
