/*
 * Declares the callbacks a hybrid ad page reports through: ad load and show results as
 * GeckoResult, page URLs for start, finish and redirect events, and error text for failures.
 */
package app.ui;

/**
 * Hybrid tracking callbacks.
 */
public interface AdTrackListener {
    void onAdLoaded(GeckoResult result);
    void onAdShown(GeckoResult result);
    void onPageStart(String url);
    void onPageFinish(String url);
    void onJsError(String error);
    void onLoadFailed(String errorMsg);
    void onRedirect(String url);
}
