/*
 * Forwards every listener event unchanged to the wrapped callback, which lets AssetsManager put a
 * RequestCallbackAdapter into a GiftResourceEntry's listener list. A failure result is passed on
 * directly as the Throwable argument of onFailed.
 */
package app.ui;

/**
 * Adapts a {@link ResourceCallback5} to {@link GiftResourceListener}.
 */
public final class CallbackDelegate implements GiftResourceListener {

    public final ResourceCallback5 callback;

    public CallbackDelegate(RequestCallbackAdapter callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailed(GiftResult2 result) {
        callback.onFailed(result);
    }

    @Override
    public final void onSuccess(long assetId) {
        callback.onSuccess(assetId);
    }

    @Override
    public final void onFileReady(long assetId, String path) {
        callback.onFileReady(assetId, path);
    }

    @Override
    public final void onProgress(int percent) {
        callback.onProgress(percent);
    }
}
