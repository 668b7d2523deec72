/*
 * Wraps LiveBgApplyManager.notifyApplyFailed in a trace section with its own label. Throwables
 * that ExceptionFilter.isHandled rejects are rethrown, which skips TraceLogger.end.
 */
package app.ui;

public final class NotifyFailRunnableB implements Runnable {
    public static final NotifyFailRunnableB INSTANCE = new NotifyFailRunnableB();

    @Override
    public void run() {
        TraceLogger.begin("LiveBgApplyManager@2083.applyBgEffect$2$notifyIGetListFail$1");
        try {
            LiveBgApplyManager.notifyApplyFailed();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveBgApplyManager@2083.applyBgEffect$2$notifyIGetListFail$1");
    }
}
