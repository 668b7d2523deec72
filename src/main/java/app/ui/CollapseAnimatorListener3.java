/*
 * Animator listener that settles a GameMixScrollView once an animation stops. Start and repeat do
 * nothing, while end and cancel both set scrollState to 3 and pass 3 to notifyStateChanged.
 */
package app.ui;

import android.animation.Animator;

public final class CollapseAnimatorListener3 implements Animator.AnimatorListener {
    public final GameMixScrollView owner;

    public CollapseAnimatorListener3(GameMixScrollView gameMixScrollView) {
        this.owner = gameMixScrollView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        GameMixScrollView gameMixScrollView = this.owner;
        // A cancelled animation can stop partway, so scrollY is snapped to getCollapseHeight()
        // first; onAnimationEnd leaves scrollY where the animation put it.
        gameMixScrollView.setScrollY(gameMixScrollView.getCollapseHeight());
        // The field is written before the notify call, so anything reading scrollState during it
        // sees 3.
        gameMixScrollView.scrollState = 3;
        gameMixScrollView.notifyStateChanged(3);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        GameMixScrollView gameMixScrollView = this.owner;
        gameMixScrollView.scrollState = 3;
        gameMixScrollView.notifyStateChanged(3);
    }
}
