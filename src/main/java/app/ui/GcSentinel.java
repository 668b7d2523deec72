/*
 * Object whose finalizer serves as a garbage-collection hook that drives WeakRefMonitor's list of
 * watchers.
 */
package app.ui;

import com.bytedance.memrelief.gc.WeakRefMonitor;

import java.lang.ref.WeakReference;

public final class GcSentinel {
    // runs the watchers on each collection and re-arms itself
    @Override
    public final void finalize() {
        for (Runnable watcher : WeakRefMonitor.sGcWatchers) {
            try {
                // A failing watcher is swallowed, so the remaining watchers still run and the
                // sentinel is still re-created.
                watcher.run();
            } catch (Throwable ignored) {
            }
        }
        // Only a weak reference holds the new sentinel, so a later collection can finalize it and
        // fire the watchers again.
        WeakRefMonitor.sGcWatcher = new WeakReference<>(new GcSentinel());
    }
}
