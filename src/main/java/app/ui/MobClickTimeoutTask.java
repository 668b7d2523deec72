/*
 * Runnable that fires a pending callback stored under its numeric key. It shares
 * CallbackScheduler.pendingCallbacks with MobClickWatchdogTask: the task whose remove returns the
 * entry decides the outcome, and this one runs the callback only in that case, cancelling the
 * watchdog future first.
 */
package app.ui;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MobClickTimeoutTask implements Runnable {
    public final long timeoutId;
    public final ScheduledFuture<?> watchdogFuture;

    public final void executeTimeout() {
        AtomicLong atomicLong = CallbackScheduler.requestIdCounter;
        long j = this.timeoutId;
        ScheduledFuture<?> scheduledFuture = this.watchdogFuture;
        try {
            Function0<Unit> function0 = CallbackScheduler.pendingCallbacks.remove(Long.valueOf(j));
            if (function0 != null) {
                // cancel(false) keeps the watchdog from starting but does not interrupt it if
                // already running.
                scheduledFuture.cancel(false);
                function0.invoke();
            }
            ResultBox.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            // A throwing callback is caught and wrapped here, so it never reaches the filter in
            // run.
            ResultBox.constructor_impl(new ResultFailure(th));
        }
    }

    public MobClickTimeoutTask(long j, ScheduledFuture<?> scheduledFuture) {
        this.timeoutId = j;
        this.watchdogFuture = scheduledFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("MobClickDispatcher@e8a9.dispatchWithTimeout$1");
        try {
            executeTimeout();
        } catch (Throwable th) {
            // Only exceptions that ExceptionFilter does not ignore are rethrown.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("MobClickDispatcher@e8a9.dispatchWithTimeout$1");
    }
}
