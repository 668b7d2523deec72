/*
 * Motion callback that CellAnimator.show attaches to the Alpha_Exit fade. When the fade ends, it
 * first clears the owner's isExiting flag so the fade can run again, then cancels the paired
 * progress animator and finally runs the completion callback, skipping either one when it is null.
 * Starting the motion triggers nothing.
 */
package app.ui;

import android.animation.ValueAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitAnimatorListener implements MotionCallback {
    public final ValueAnimator animator;
    public final Function0<Unit> onEnd;
    public final CellAnimator owner;

    public ExitAnimatorListener(CellAnimator cellAnimator, ValueAnimator valueAnimator, Function0<Unit> function0) {
        this.owner = cellAnimator;
        this.animator = valueAnimator;
        this.onEnd = function0;
    }

    @Override
    public final void onAnimationEnd(AnimatedFraction animatedFraction) {
        this.owner.isExiting = false;
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        Function0<Unit> function0 = this.onEnd;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onAnimationStart(AnimatedFraction animatedFraction) {
    }
}
