package app.ui;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public final class AnimatorFactory2 {
    /**
     * Duration is always 250 ms; startDelay only sets the start delay in milliseconds.
     */
    public static ValueAnimator createAnimator(float from, float to, long startDelay) {
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{from, to});
        animator.setDuration(250L);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }
}
