/*
 * Returns the host's own isInterstitialAd answer when it implements InterstitialAd, and false
 * otherwise, including for null.
 */
package app.ui;

public final class InterstitialAdChecker {
    public static final boolean isInterstitial(RewardAdHost host) {
        boolean z = false;
        if ((host instanceof InterstitialAd ? (InterstitialAd) host : null) != null) {
            z = ((InterstitialAd) host).isInterstitialAd();
        }
        return z;
    }
}
