/*
 * Runnable that slides a SingleChildFrameLayout out by animating from 0 to the view's width,
 * wrapped in TraceLogger begin and end markers.
 */
package app.ui;

import android.animation.ObjectAnimator;

public final class SparkPopViewAnimationTask implements Runnable {
    public final ObjectAnimator animator;
    public final SingleChildFrameLayout view;

    public SparkPopViewAnimationTask(ObjectAnimator objectAnimator, SingleChildFrameLayout singleChildFrameLayout) {
        this.animator = objectAnimator;
        this.view = singleChildFrameLayout;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SparkContainerView@3552.popView$1");
        try {
            // Width is read when the task runs, not when it is built; width 320 gives values 0f to
            // 320f, while an unmeasured view of width 0 gives 0f to 0f.
            this.animator.setFloatValues(0.0f, this.view.getWidth());
            ViewUtils5.startAnimator(this.animator);
        } catch (Throwable throwable) {
            // A throwable for which ExceptionFilter.isSafe returns false propagates and skips
            // TraceLogger.end; any other is swallowed and the trace is closed.
            if (!ExceptionFilter.isSafe(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("SparkContainerView@3552.popView$1");
    }
}
