/*
 * Animator listener that, when an animation ends, clears the header view's isSecondFloorDefault
 * flag and reports the button as shown. Its other callbacks are empty.
 */
package app.ui;

import android.animation.Animator;

public final class AnimatorEndResetListener implements Animator.AnimatorListener {
    public final GameHeaderView target;

    public AnimatorEndResetListener(GameHeaderView gameHeaderView) {
        this.target = gameHeaderView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The flag is cleared before reportButtonShow runs, so anything that call reads already
        // sees it as false.
        this.target.isSecondFloorDefault = false;
        this.target.reportButtonShow(true);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
