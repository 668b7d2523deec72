/*
 * Calls LiveBgApplyManager.notifyApplyFailed between TraceLogger.begin and end. It is stateless,
 * so one shared INSTANCE serves every post. Unhandled throwables escape before end is called.
 */
package app.ui;

public final class NotifyFailRunnableC implements Runnable {
    public static final NotifyFailRunnableC INSTANCE = new NotifyFailRunnableC();

    @Override
    public void run() {
        TraceLogger.begin("LiveBgApplyManager@2083.applyBgEffect$3$notifyIGetListFail$1");
        try {
            LiveBgApplyManager.notifyApplyFailed();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveBgApplyManager@2083.applyBgEffect$3$notifyIGetListFail$1");
    }
}
