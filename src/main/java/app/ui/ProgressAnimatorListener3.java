/*
 * Maps each frame of a ValueAnimator to startValue plus delta times the animated value, and
 * applies the result to the target's view.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ProgressAnimatorListener3 implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedHost target;
    public final MovementScore startValue;
    public final MovementScore delta;

    public ProgressAnimatorListener3(AnimatedHost target, MovementScore value, MovementScore delta) {
        this.target = target;
        this.startValue = value;
        this.delta = delta;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator value) {
        var target = this.target;
        // The cast requires an animator that produces Float values. For example, start 0.2, delta
        // 0.5 and animated value 0.4 give 0.4. Both elements are reread on every frame.
        var progress = startValue.element + this.delta.element * (Float)value.getAnimatedValue();
        ViewUtils5.setAnimatedValue(target.view, progress);
    }
 }
