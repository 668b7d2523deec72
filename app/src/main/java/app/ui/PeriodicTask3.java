/*
 * Keeps at most one repeating schedule of a task on a ScheduledExecutorService and replaces it
 * whenever the interval changes. The constructor schedules it immediately.
 */
package app.ui;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class PeriodicTask3 {
    public final Runnable task;
    public ScheduledFuture<?> future;
    public final ScheduledExecutorService executor;

    public PeriodicTask3(ScheduledExecutorService executor, Runnable task, long intervalSeconds) {
        super();
        this.executor = executor;
        this.task = task;
        reschedule(intervalSeconds);
    }

    /**
     * Cancels any current schedule without interrupting a run in progress. If the interval is
     * between 1 and Long.MAX_VALUE - 1 seconds and both task and executor are present, it then
     * runs the task now and again that many seconds after each run ends; otherwise future stays
     * null.
     */
    public void reschedule(long intervalSeconds) {
        if (this.future != null) {
            this.future.cancel(false);
            this.future = null;
        }
        if (intervalSeconds > 0) {
            if (intervalSeconds < Long.MAX_VALUE && this.task != null) {
                ScheduledFuture<?> scheduled = null;
                if (this.executor != null) {
                    scheduled = this.executor.scheduleWithFixedDelay(this.task, 0, intervalSeconds, TimeUnit.SECONDS);
                }
                this.future = scheduled;
            }
        }
    }
}
