/*
 * Runs a task for a view either at once, when the view is on screen, or by retrying after 100 ms
 * on its scheduler while a registered visibility observer watches. The pending wrapper, the
 * observer and the isVisible flag are shared between calls, so a later call replaces or
 * reschedules the earlier task.
 */
package app.ui;

import Y.ARunnableS56S0300000_16;

import android.view.View;

import java.util.concurrent.TimeUnit;

public final class DeferredRunner {
    public final PooledScheduledExecutor scheduler = new PooledScheduledExecutor(1);
    public ViewVisibilityObserver observer;
    public ARunnableS56S0300000_16 pendingRunnable;
    public boolean isVisible;

    public final void postWhenAttached(View view, Runnable runnable, boolean z) {
        if (!view.isAttachedToWindow()) {
            return;
        }
        // When the view is on screen, logging is enabled and the window type is not 2, the task
        // runs now, any scheduled retry is dropped and the observer is disposed.
        if (ViewCheckHelper.isOnScreen(view) && !ActivityTracker.isLoggingDisabled &&
                WindowTypeHelper.getWindowType(view.getContext()) != 2) {
            scheduler.remove(pendingRunnable);
            runnable.run();
            BaseClaimObserver current = observer;
            if (current != null) {
                current.dispose();
                return;
            }
            return;
        }
        // Passing z replaces the pending task with a new wrapper and resets isVisible.
        if (z) {
            isVisible = false;
            ARunnableS56S0300000_16 pending = pendingRunnable;
            if (pending != null) {
                scheduler.remove(pending);
            }
            pendingRunnable = new ARunnableS56S0300000_16(this, view, runnable,
                    19);
        }
        if (isVisible) {
            return;
        }
        if (observer == null) {
            ViewVisibilityObserver created = new ViewVisibilityObserver(this);
            observer = created;
            ActivityTracker.getInstance().register(created);
        }
        ARunnableS56S0300000_16 pending = pendingRunnable;
        if (pending != null) {
            scheduler.remove(pending);
            scheduler.schedule(pending, 100, TimeUnit.MILLISECONDS);
        }
    }
}
