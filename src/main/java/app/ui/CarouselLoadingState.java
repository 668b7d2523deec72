package app.ui;

import app.lambda.ProgressEndRunnable;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

/**
 * Loading progress overlay of one carousel image: the container it is attached
 * to, the progress view and the progress animation in flight.
 */
public final class CarouselLoadingState {

    public ViewGroup container;
    public CircularProgressView3 progressView;
    public ValueAnimator animator;
    /** Progress value; 10 is its initial value. */
    public float currentProgress = 10.0F;

    /**
     * Listeners come off before cancelling, so no further update reaches the view. Does nothing
     * when no animator is set.
     */
    public final void cancelAnimator() {
        ValueAnimator va = this.animator;
        if (va != null) {
            va.removeAllUpdateListeners();
        }
        ValueAnimator va2 = this.animator;
        if (va2 != null) {
            va2.cancel();
        }
        this.animator = null;
    }

    /** Fills the progress, then fades the progress view out. */
    public final void fadeOutAndHide() {
        CircularProgressView3 view = progressView;
        if (view == null) {
            return;
        }
        cancelAnimator();
        // Jumps to 100 without animating, then fades out over 75 ms. The end action receives this
        // state and the view.
        view.setProgressAnimated(100.0F, false);
        view.animate()
                .alpha(0f)
                .setDuration(75L)
                .withEndAction(new ProgressEndRunnable(this, view, 44))
                .start();
    }

    /** Stops all animations, hides the progress view and resets its progress. */
    public final void reset() {
        CircularProgressView3 view = this.progressView;
        cancelAnimator();
        if (view != null) {
            // Cancelling the property animation also drops its end action, so a pending fade
            // cannot act on the view after the reset.
            ViewPropertyAnimator animate = view.animate();
            if (animate != null) {
                animate.cancel();
            }
            ViewUtils5.setViewVisibility(view, View.GONE);
            ViewUtils5.setViewAlpha(view, 1f);
        }
        // 10 is the value bindContent checks, so the next bind starts the progress animation
        // again.
        this.currentProgress = 10.0F;
        CircularProgressView3 view2 = this.progressView;
        if (view2 != null) {
            view2.setProgressAnimated(10.0F, false);
        }
    }
}
