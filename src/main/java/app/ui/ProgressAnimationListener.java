/*
 * Animator listener that moves a seek bar backwards from start by distance times the animated
 * value, adding 100 when the result drops below zero, and writes only some of the updates.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final float start;
    public final float distance;
    public final FloatHolder ref;
    public final MutableSeekBar progressView;
    public ProgressAnimationListener(float start, float distance, FloatHolder ref, MutableSeekBar progressView) {
        this.start = start;
        this.distance = distance;
        this.ref = ref;
        this.progressView = progressView;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float cur = (Float) animator.getAnimatedValue();
        float progress = start - distance * cur;
        if (progress < 0.0f) {
            progress += 100.0f;
        }
        // It writes when cur is below 0.08, when progress rose by at least threshold over the last
        // written value, or when progress fell. For example, start 30, distance 50 and cur 0.8
        // give 90; with last value 85 and threshold 2, it sets 9000.
        if (!(cur < 0.08f) && !(progress - ref.element >= progressView.threshold)) {
            if (!(progress - ref.element < 0.0f)) {
                return;
            }
        }
        progressView.setProgress((int) (progress * 100));
        ref.element = progress;
    }
}
