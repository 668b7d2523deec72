/*
 * Runs GecSec's delayed initialisation only if it is still pending, clearing the shared flag first
 * so the other tasks and listeners that check it do not repeat it; unhandled throwables propagate.
 */
package app.ui;

public final class DelayInitTask implements Runnable {
    public static final DelayInitTask INSTANCE = new DelayInitTask();

    @Override
    public final void run() {
        TraceLogger.begin("GecSec@68cf.tryDelayInitUntilFirstFeed$2");
        try {
            if (GecSec.delayInitPending) {
                GecSec.delayInitPending = false;
                GecSec.runDelayedInit();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("GecSec@68cf.tryDelayInitUntilFirstFeed$2");
    }
}
