/*
 * Finishes a show or hide animation of the controller's animated view. When visible is true, it
 * leaves the view VISIBLE at full alpha; otherwise it leaves it GONE at alpha 0. Only
 * onAnimationEnd acts, and Android calls it after onAnimationCancel as well, so a cancelled
 * animation also reaches this final state.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

public final class HolderVisibilityListener implements Animator.AnimatorListener {
    public final PopupAnimationController controller;
    public final boolean visible;

    public HolderVisibilityListener(PopupAnimationController popupAnimationController, boolean z) {
        this.visible = z;
        this.controller = popupAnimationController;
    }

    @Override 
    public final void onAnimationCancel(Animator animator) {
    }

    @Override 
    public final void onAnimationEnd(Animator animator) {
        if (this.visible) {
            // The view is read from the controller when the animation ends, not captured earlier;
            // a null view is skipped, so the listener then does nothing.
            View view = this.controller.animatedView;
            if (view != null) {
                // 0 matches View.VISIBLE.
                ViewUtils.setVisibility(0, view);
            }
            View view2 = this.controller.animatedView;
            if (view2 != null) {
                ViewUtils.setViewAlpha(view2, 1.0f);
                return;
            }
            return;
        }
        View view3 = this.controller.animatedView;
        if (view3 != null) {
            // 8 matches View.GONE.
            ViewUtils.setVisibility(8, view3);
        }
        View view4 = this.controller.animatedView;
        if (view4 != null) {
            ViewUtils.setViewAlpha(view4, 0.0f);
        }
    }

    @Override 
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override 
    public final void onAnimationStart(Animator animator) {
    }
}
