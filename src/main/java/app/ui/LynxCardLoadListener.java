/*
 * Listens to kit lifecycle events for a Lynx card load, logs each one under its tag, and forwards
 * the outcome to an optional LynxLoadCallback. Receiving page data counts as success; a load error
 * produces an error description and a false flag. The other events are only logged.
 */
package app.ui;

public final class LynxCardLoadListener extends KitEventListener {
    /**
     * May be null, in which case events are only logged.
     */
    public final LynxLoadCallback callback;
    /**
     * Prefixed to the page-data log line to tell apart cards sharing this listener type.
     */
    public final String tag;

    @Override
    public final void onDestroy() {
        Logger16.LOGGER.getClass();
        Logger16.log("onDestroy() called");
    }

    @Override
    public final void onPageData(String str, byte[] bArr) {
        Logger16 logger16 = Logger16.LOGGER;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(this.tag);
        newBuilder.append(" onResourceLoadFinish.show lynx card,templateArray is null ");
        // Logs whether the template bytes are null, but success is reported either way.
        newBuilder.append(bArr == null);
        newBuilder.append(", baseUrl ");
        newBuilder.append(str);
        logger16.getClass();
        Logger16.log(StringBuilderUtils.toText(newBuilder));
        LynxLoadCallback lynxLoadCallback = this.callback;
        if (lynxLoadCallback != null) {
            lynxLoadCallback.onResult(null, true);
        }
    }

    @Override
    public final void onPageHidden() {
        Logger16.LOGGER.getClass();
        Logger16.log("onPreKitCreate() called");
    }

    @Override
    public final void onRender(KitView kitView) {
        Logger16.LOGGER.getClass();
        Logger16.log("onLoadFinish() called");
    }

    /**
     * The PreloadCallback17 argument is stored as the LynxLoadCallback to notify.
     */
    public LynxCardLoadListener(PreloadCallback17 preloadCallback17, String str) {
        super(null);
        this.callback = preloadCallback17;
        this.tag = str;
    }

    @Override
    public final void onPageStart(KitView kitView, String str) {
        Logger16.LOGGER.getClass();
        Logger16.log("onLoadStart() called");
    }

    @Override
    public final void onLoadErrorInfo(KitView kitView, String str, LoadError loadError) {
        Logger16 logger16 = Logger16.LOGGER;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("onLoadFailed() called reason: ");
        newBuilder.append(loadError.reason);
        logger16.getClass();
        Logger16.log(StringBuilderUtils.toText(newBuilder));
        LynxLoadCallback lynxLoadCallback = this.callback;
        if (lynxLoadCallback != null) {
            // The error text has the form "errorCode:<code>,errorReason:<reason>", built from the
            // LoadError fields.
            lynxLoadCallback.onResult(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("errorCode:").append(loadError.errorCode).append(",errorReason:").append(loadError.reason)), false);
        }
    }
}
