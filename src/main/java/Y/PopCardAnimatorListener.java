/*
 * Updates a flash-sale label controller when a pop card animation ends, for one of two card view
 * types chosen by the branch number. Each handler refreshes the card's label and switches the
 * controller on if it is off. It then hands the controller the position fixed at construction.
 */
package Y;

import X.HorizontalPopCardView;
import X.HorizontalPopCardView2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class PopCardAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Copied from the constructor and never changed here, so every end of this animator reports
     * the same position.
     */
    public int position;        // field captured from constructor (branch 0 / branch 1)
    public Object owner;        // branch 0: HorizontalPopCardView; branch 1: HorizontalPopCardView2
    public final int branch;

    public PopCardAnimatorListener(Object owner, int position, int branch) {
        this.branch = branch;
        this.owner = owner;
        this.position = position;
    }

    // Branch 0: Flash-sale card animation end logic
    public static final void handleEnd0(PopCardAnimatorListener self, Animator animation, boolean isReverse) {
        HorizontalPopCardView view = (HorizontalPopCardView) self.owner;
        view.updatePromotionLabelFlashSale();

        // The check leaves a controller that is already showing untouched, so setShowing(true) is
        // called only on the change from off to on.
        if (!view.flashSaleController.isShowing()) {
            view.flashSaleController.setShowing(true);
        }

        int pos = self.position;
        view.flashSaleController.setPosition(pos);
    }

    // Branch 1: Live-exclusive flash-sale animation end logic
    public static final void handleEnd1(PopCardAnimatorListener self, Animator animation, boolean isReverse) {
        HorizontalPopCardView2 view = (HorizontalPopCardView2) self.owner;
        view.prepareFlashSaleLabel();

        // Same pattern as branch 0 for the second card type: setActive(true) is called only when
        // the controller is inactive, and then the position is set.
        if (!view.liveExclusiveFlashSaleController.isActive()) {
            view.liveExclusiveFlashSaleController.setActive(true);
        }

        int pos2 = self.position;
        view.liveExclusiveFlashSaleController.setPosition(pos2);
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        switch (branch) {
            case 0:
                handleEnd0(this, animation, isReverse);
                break;
            case 1:
                handleEnd1(this, animation, isReverse);
                break;
            default:
                super.onAnimationEnd(animation, isReverse);
        }
    }
}
