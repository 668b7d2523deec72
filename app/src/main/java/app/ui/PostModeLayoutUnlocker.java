/*
 * Re-enables layout on a ViewGroup when run, traced under a fixed label.
 */
package app.ui;

import android.view.ViewGroup;

public final class PostModeLayoutUnlocker implements Runnable {
    public final ViewGroup group;

    public PostModeLayoutUnlocker(ViewGroup viewGroup) {
        this.group = viewGroup;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("PostModeDetailRootFragment@5017.onDestroy$1");
        try {
            this.group.suppressLayout(false);
        } catch (Throwable throwable) {
            // Failures are rethrown unless ExceptionFilter swallows them, so the closing trace
            // call runs only on success or a swallowed throwable.
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("PostModeDetailRootFragment@5017.onDestroy$1");
    }
}
