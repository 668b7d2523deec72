/*
 * Animator listener that places the drag ability's view exactly at the stored end X and Y when the
 * animation ends, so the final position does not depend on the last interpolated frame. Cancel,
 * repeat and start are no-ops. Because Android's Animator also reports end after a cancel,
 * cancelling still snaps the view to the end point.
 */
package app.ui;

import android.animation.Animator;

public final class PositionAnimatorEndListener implements Animator.AnimatorListener {
    public final DraggableAbility dragAbility;
    public final float endX;
    public final float endY;

    public PositionAnimatorEndListener(DraggableAbility draggableAbility, float f, float f2) {
        this.dragAbility = draggableAbility;
        this.endX = f;
        this.endY = f2;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.dragAbility.updatePosition(this.endX, this.endY);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
