/*
 * Runs LiveBgApplyManager.notifyApplyFailed inside a trace section. A throwable is swallowed only
 * if ExceptionFilter.isHandled accepts it; otherwise it propagates before TraceLogger.end runs.
 */
package app.ui;

public final class NotifyFailRunnableA implements Runnable {
    public static final NotifyFailRunnableA INSTANCE = new NotifyFailRunnableA();

    @Override
    public void run() {
        TraceLogger.begin("LiveBgApplyManager@2083.applyBgEffect$1$notifyIGetListFail$1");
        try {
            LiveBgApplyManager.notifyApplyFailed();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveBgApplyManager@2083.applyBgEffect$1$notifyIGetListFail$1");
    }
}
