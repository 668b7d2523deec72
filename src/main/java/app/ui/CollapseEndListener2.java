/*
 * Runs when the collapse animation ends: it hides the scaled view (8 is the value of View.GONE)
 * and lets the host be dragged again, undoing the drag lock set by expand.
 */
package app.ui;

import android.animation.Animator;

public final class CollapseEndListener2 extends AnimatorEndAdapter2 {
    public final ScaleAnimController2 controller;

    public CollapseEndListener2(ScaleAnimController2 scaleAnimController2) {
        this.controller = scaleAnimController2;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ViewUtils5.setVisibility(8, this.controller.scaleView);
        this.controller.host.setCanDrag(true);
    }
}
