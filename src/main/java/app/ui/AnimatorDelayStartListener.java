/*
 * Listener that starts a second ValueAnimator when the animation it watches starts, by handing
 * ViewDelayUtils.postDelayed a delay of 160, the header view and a start action. Its cancel, end
 * and repeat callbacks are empty.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;

public final class AnimatorDelayStartListener implements Animator.AnimatorListener {
    public final GameHeaderView target;
    public final ValueAnimator animator;

    public AnimatorDelayStartListener(GameHeaderView gameHeaderView, ValueAnimator valueAnimator) {
        this.target = gameHeaderView;
        this.animator = valueAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animator2) {
    }

    @Override
    public final void onAnimationEnd(Animator animator2) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator2) {
    }

    @Override
    public final void onAnimationStart(Animator animator2) {
        // A new action is built on each start, so every start of the watched animation schedules
        // one more start of the second animator.
        ViewDelayUtils.postDelayed(160L, this.target, new StartAnimatorAction160(this.animator));
    }
}
