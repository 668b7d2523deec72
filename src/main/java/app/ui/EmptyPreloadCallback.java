/*
 * Preload callback whose three notifications all do nothing, for callers that need a callback but
 * ignore the outcome.
 */
package app.ui;

public final class EmptyPreloadCallback implements PreloadCallback8 {
    @Override
    public final void onShotCache(String url) {

    }

    @Override
    public final void onSuccess(String url) {

    }

    @Override
    public final void onFailed(String url,
                         int errorCode,
                         PreloadFailureReason preloadFailureReason) {

    }
}
