/*
 * Timer task that, on every run, measures how far a fixed end time lies from the current clock and
 * posts a matching block to the main dispatcher. run brackets that work with crash-monitor markers
 * and a trace section, and swallows only throwables the exception filter marks ignorable.
 */
package app.ui;

import java.util.Date;

public final class CountDownTask extends TracedTimerTask {
    public final long endTime;
    public final CountDownHost host;
    public final String label;

    public CountDownTask(long j, CountDownHost countDownHost, String str) {
        this.endTime = j;
        this.host = countDownHost;
        this.label = str;
    }

    @Override
    public void run() {
        ICascadeCrashMonitor.begin("TimeCountDownView@d0ff.startCountDown$1");
        boolean beginTrace = TraceHelper.beginTrace(bpeaTraceContext);
        try {
            try {
                dispatchCountDown();
            } catch (Throwable th) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th;
                }
            }
        } finally {
            if (beginTrace) {
                TraceHelper.endTrace();
            }
        }
        ICascadeCrashMonitor.end("TimeCountDownView@d0ff.startCountDown$1");
    }

    public final void dispatchCountDown() {
        long currentTimeMillis = this.endTime - new Date().getTime();
        // More than 259200000 ms (72 hours) away, the expiring block receives the label instead of
        // a tick; a remainder of exactly 0 still falls through to a tick.
        if (currentTimeMillis > 259200000) {
            CoroutineLauncher.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.mainDispatcher,
                    null, new ExpiringTaskBlock(this.host, this.label, null), 2);
        } else if (currentTimeMillis < 0) {
            // The host timer is cancelled first so later runs stop posting once the end time has
            // passed.
            this.host.countDownTimer.cancel();
            CoroutineLauncher.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.mainDispatcher,
                    null, new CancelTaskBlock(this.host, null), 2);
        } else {
            CoroutineLauncher.launch(EmptyCoroutineScope.INSTANCE,
                    CoroutineDispatchers.mainDispatcher, null,
                    new CountDownTickBlock(this.host, currentTimeMillis, null), 2);
        }
    }
}
