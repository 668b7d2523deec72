/*
 * Holds the shared state of NativeMemoryClassifier: the sample counter, the window of megabyte
 * readings, the current level and the callback to notify. Its static initializer runs on first use
 * of the class. When the configured interval is positive, it registers a new classifier with the
 * WatcherScheduler singleton. It then starts or restarts the scheduler's fixed-delay task at that
 * interval.
 */
package app.ui;

import runnable.DispatchRunnableB;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public final class ReclaimRecordHolder {
    public static long sampleCount;
    public static final LinkedList<Double> sampleWindow = new LinkedList<>();
    /**
     * Starts as UNKNOWN, which the classifier never produces, so the first classified sample
     * counts as a level change.
     */
    public static MemoryLevel currentLevel = MemoryLevel.UNKNOWN;
    public static MemoryLevelCallback levelCallback;
    static {
        LazyValue intervalDeferred = NativeReclaimConfig.intervalDeferred;
        if (((Number) intervalDeferred.getValue()).longValue() > 0L) {
            // Double-checked creation of the shared scheduler, locked on the WatcherScheduler
            // class.
            if (WatcherScheduler.sInstance == null) {
                synchronized (WatcherScheduler.class) {
                    if (WatcherScheduler.sInstance == null) {
                        WatcherScheduler.sInstance = new WatcherScheduler();
                    }
                }
            }
            WatcherScheduler.sInstance.listeners.add(new NativeMemoryClassifier());
            WatcherScheduler watcher = WatcherScheduler.getInstance();
            long interval = ((Number) intervalDeferred.getValue()).longValue();
            // A running task with the same interval is left alone; otherwise it is restarted with the new interval
            if (watcher.future == null || watcher.future.isCancelled() || interval != watcher.intervalMs) {
                // A task that is still live is cancelled with interruption before the interval is
                // replaced.
                if (watcher.future != null && !watcher.future.isCancelled()) {
                    watcher.future.cancel(true);
                    watcher.future = null;
                }
                watcher.intervalMs = interval;
                // Schedules only when no live task remains, so two tasks are not run at once.
                if (watcher.future == null || watcher.future.isCancelled()) {
                    // Runs at once with zero initial delay, then waits intervalMs between the end
                    // of one run and the start of the next.
                    watcher.future = watcher.scheduler.scheduleWithFixedDelay(new DispatchRunnableB(watcher, 157), 0L, watcher.intervalMs, TimeUnit.MILLISECONDS);
                }
            }
        }
    }
}
