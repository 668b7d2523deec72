/*
 * Runnable that slides a SingleChildFrameLayout in by animating from the view's width down to 0,
 * wrapped in TraceLogger markers.
 */
package app.ui;

import android.animation.ObjectAnimator;

public final class SparkPushViewAnimationTask implements Runnable {
    public final ObjectAnimator animator;
    public final SingleChildFrameLayout view;

    public SparkPushViewAnimationTask(ObjectAnimator objectAnimator, SingleChildFrameLayout singleChildFrameLayout) {
        this.animator = objectAnimator;
        this.view = singleChildFrameLayout;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SparkContainerView@3552.pushView$1");
        try {
            // Width is read at run time; a width of 320 gives values 320f to 0f, the reverse of
            // the pop task.
            this.animator.setFloatValues(this.view.getWidth(), 0.0f);
            ViewUtils5.startAnimator(this.animator);
        } catch (Throwable t) {
            // Throwables that ExceptionFilter.isSafe rejects are rethrown before TraceLogger.end;
            // the rest are swallowed.
            if (!ExceptionFilter.isSafe(t)) {
                throw t;
            }
        }
        TraceLogger.end("SparkContainerView@3552.pushView$1");
    }
}
