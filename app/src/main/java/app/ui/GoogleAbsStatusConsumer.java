/*
 * Consumer that ignores the value it receives and only opens and closes one trace section;
 * INSTANCE is a shared instance for reuse.
 */
package app.ui;

public final class GoogleAbsStatusConsumer<T> implements Consumer2 {
    public static final GoogleAbsStatusConsumer INSTANCE = new GoogleAbsStatusConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RechargeService@2914.queryGoogleABSStatus$disposable$2");
        TraceLogger.end("RechargeService@2914.queryGoogleABSStatus$disposable$2");
    }
}
