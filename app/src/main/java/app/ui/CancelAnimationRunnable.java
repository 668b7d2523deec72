/*
 * Clears any animation on the held ConstraintLayout when run, inside a TraceLogger section.
 * Throwables that ExceptionFilter.isIgnorable accepts are swallowed so the section is still ended;
 * all others are rethrown.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CancelAnimationRunnable implements Runnable {
    public final ConstraintLayout layout;

    public CancelAnimationRunnable(ConstraintLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoShareAssem@b354.cancelAnimation$1$1");
        try {
            layout.clearAnimation();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("VideoShareAssem@b354.cancelAnimation$1$1");
    }
}
