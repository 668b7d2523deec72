/*
 * Receives outcomes of a gift effect preload and only logs them under the preloadGiftEffect tag;
 * progress updates are ignored.
 */
package app.ui;

public final class PreloadGiftEffectCallback implements ResourceCallback5 {
    @Override
    public final void onProgress(int position) {
    }

    @Override
    public final void onFailed(Throwable t) {
        // Failures are logged rather than rethrown, so a failed preload has no effect besides the
        // log line.
        Logger26.d("preloadGiftEffect", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onResult# onFailed=").append(t)));
    }

    @Override
    public final void onCancel(long downloadId) {
        Logger26.d("preloadGiftEffect", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onResult# onCancel=").append(downloadId)));
    }

    @Override
    public final void onResult(long identifier, String result) {
        // A successful result logs the resource id and path, e.g. onResult# resourceId=5, path=/x.
        StringBuilder msg = StringBuilderUtils.newBuilder();
        msg.append("onResult# resourceId=");
        msg.append(identifier);
        msg.append(", path=");
        msg.append(result);
        Logger26.d("preloadGiftEffect", StringBuilderUtils.build(msg));
    }
}
