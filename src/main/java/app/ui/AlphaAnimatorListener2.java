/*
 * On each animation frame, copies the stored animator's current value onto the circle guide view
 * as its alpha. The stored animator is read, not the one passed to the callback.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaAnimatorListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final CircleGuideView target;
    public final ValueAnimator animator;

    public AlphaAnimatorListener2(CircleGuideView circleGuideView, ValueAnimator valueAnimator) {
        this.target = circleGuideView;
        this.animator = valueAnimator;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        CircleGuideView circleGuideView = this.target;
        Object animatedValue = this.animator.getAnimatedValue();
        View view = circleGuideView;
        // Any value that is not a Float, including null, falls back to fully opaque alpha 1.0.
        if (!(animatedValue instanceof Float)) {
            animatedValue = null;
        }
        Float f = (Float) animatedValue;
        float f2 = 1.0f;
        if (f != null) {
            f2 = f.floatValue();
        }
        // The view is marked through ViewHelper before each alpha change.
        ViewHelper.markAttached(view);
        view.setAlpha(f2);
    }
}
