/*
 * Wraps one task stored in TaskRunner4.runnableCache under the key "fist_feed_show" and runs it
 * inside a named tracing section, with errors routed through ExceptionGuard.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Map;

public final class CacheRemovingRunnable implements Runnable {
    public final String cacheKey = "fist_feed_show";
    public final Runnable runnable;

    public CacheRemovingRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    // Runs the task only while it is still queued under the key, then dequeues it.
    public final void runAndRemoveFromCache() {
        Map<String, ArrayList<Runnable>> cache = TaskRunner4.runnableCache;
        ArrayList<Runnable> queued = cache.get(this.cacheKey);
        if (queued != null && queued.contains(this.runnable)) {
            this.runnable.run();
            // The list is fetched again after the task runs, because the task may have replaced or
            // removed the entry.
            ArrayList<Runnable> queuedAfterRun = cache.get(this.cacheKey);
            if (queuedAfterRun != null) {
                queuedAfterRun.remove(this.runnable);
            }
        }
    }

    @Override
    public final void run() {
        StartupTracingConfig.beginSection("MessageOptManager@16fe.cacheRunnable$3");
        try {
            runAndRemoveFromCache();
        } catch (Throwable th) {
            // Errors ExceptionGuard does not handle are rethrown and leave before endSection runs;
            // handled ones are dropped.
            if (!ExceptionGuard.handle(th)) {
                throw th;
            }
        }
        StartupTracingConfig.endSection("MessageOptManager@16fe.cacheRunnable$3");
    }
}
