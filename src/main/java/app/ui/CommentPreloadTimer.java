/*
 * Debounces a preload-cache task. Each call cancels the previous shared timer and schedules a
 * MonitorTimerTask two seconds out on a new one. A burst of calls therefore runs only the task
 * from the last call, unless an earlier task has already started.
 */
package app.ui;

import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer;

import java.util.Timer;

public final class CommentPreloadTimer {

    public static final CommentPreloadTimer INSTANCE = new CommentPreloadTimer();
    public static PthreadTimer timer;

    // Cancels any pending cache timer and schedules a fresh one.
    public final void schedulePreloadCache() {
        // Locking on the instance keeps the cancel and replace steps together, so two callers
        // cannot leave an orphaned timer running.
        synchronized (this) {
            System.currentTimeMillis();
            Timer current = timer;
            if (current != null) {
                current.cancel();
            }
            timer = new PthreadTimer("CommentPreloadCacheTimer");
            // The delay is 2000 ms from this call.
            timer.schedule(new MonitorTimerTask(0), 2000L);
        }
    }
}
