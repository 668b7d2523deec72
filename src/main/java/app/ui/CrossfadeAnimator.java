/*
 * Builds and starts a 300 ms crossfade between two views, returning the running animator so
 * callers can cancel or observe it.
 */
package app.ui;

import app.lambda.CrossfadeAnimatorListener;

import android.animation.ValueAnimator;
import android.view.View;

public final class CrossfadeAnimator {
    public static final int START_FRAME = 0;

    /**
     * Both views are first set to 0 (the value of View.VISIBLE), so the incoming view can be seen
     * while it fades in. Either argument may be null. CrossfadeUpdateListener maps each 0-to-1
     * value onto scale and alpha, and CrossfadeAnimatorListener receives the same pair.
     */
    public static ValueAnimator startCrossfade(View view1, View view2) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        if (view1 != null) {
            ViewUtils5.setVisibility(0, view1);
        }
        if (view2 != null) {
            ViewUtils5.setVisibility(0, view2);
        }
        animator.setInterpolator(InterpolatorFactory3.getInterpolator());
        animator.setDuration(300L);
        animator.addUpdateListener(new CrossfadeUpdateListener(view1, view2));
        animator.addListener(new CrossfadeAnimatorListener(view1, view2, 2));
        animator.start();
        return animator;
    }
}
