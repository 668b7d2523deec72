/*
 * Runnable that removes the pending callback under its key without running it, so a
 * MobClickTimeoutTask for the same key that runs later finds nothing and does nothing.
 */
package app.ui;

public final class MobClickWatchdogTask implements Runnable {
    public final long timeoutId;

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("MobClickDispatcher@e8a9.dispatchWithTimeout$watchdogFuture$1");
        try {
            CallbackScheduler.pendingCallbacks.remove(Long.valueOf(this.timeoutId));
        } catch (Throwable th) {
            // Exceptions ExceptionFilter ignores are dropped; others propagate.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("MobClickDispatcher@e8a9.dispatchWithTimeout$watchdogFuture$1");
    }

    public MobClickWatchdogTask(long j) {
        this.timeoutId = j;
    }
}
