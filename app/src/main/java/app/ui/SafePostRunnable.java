/*
 * Wraps an action so it runs only while a given view still has a parent, swallowing exceptions the
 * filter calls ignorable and rethrowing all others.
 */
package app.ui;

import android.view.View;

public final class SafePostRunnable implements Runnable {
    public final Runnable action;
    public final View view;

    public SafePostRunnable(View view, Runnable runnable) {
        this.view = view;
        this.action = runnable;
    }

    @Override
    public final void run() {
        // The end marker is reached after normal completion or an ignored exception, but not when
        // the throwable is rethrown.
        TraceLogger.begin("ExtraUtilsKt@787e.safePost$1");
        try {
            // Only run while the view is still attached to a parent
            if (this.view.getParent() != null) {
                this.action.run();
            }
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("ExtraUtilsKt@787e.safePost$1");
    }
}
