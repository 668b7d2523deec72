/*
 * Listener for two layout animations, picked by switching_field, and each override calls the
 * adapter's super method before its own work. Type 0 clears the panel's isShowSelectAnimator flag
 * on end or cancel. On cancel it also restores both option layouts: the second is hidden with
 * firstValue as its top margin, and the first is shown fully opaque with secondValue as its bottom
 * margin. Type 1 sets a view's layout height to firstValue at start and to secondValue on end or
 * cancel.
 */
package Y;

import X.GiftOnlySelectPanel;
import X.LiveUtilsKt;
import X.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ALAdapterS0S0102000_13 extends AnimatorListenerAdapter {
    /**
     * Start height for type 1, and the top margin restored on the second option layout when a type
     * 0 animation is cancelled.
     */
    public int firstValue;
    /**
     * End height for type 1, and the bottom margin restored on the first option layout when a type
     * 0 animation is cancelled.
     */
    public int secondValue;
    public Object target;
    // Selects which of the merged listener behaviours this instance runs.
    public final int switching_field;

    public ALAdapterS0S0102000_13(int firstValue, int secondValue, Object target, int type) {
        this.switching_field = type;
        this.firstValue = firstValue;
        this.target = target;
        this.secondValue = secondValue;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.switching_field) {
            case 0:
                super.onAnimationEnd(animator);
                ((GiftOnlySelectPanel) this.target).isShowSelectAnimator = false;
                return;
            case 1:
                super.onAnimationEnd(animator);
                View view = (View) this.target;
                int height = this.secondValue;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Both end and cancel write secondValue. For example, a 0-to-240 animation leaves
                // the height at 240 whether it finishes or is cancelled.
                layoutParams.height = height;
                ViewUtils5.setViewLayoutParams(view, layoutParams);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int type = this.switching_field;
        if (type != 0) {
            if (type != 1) {
                super.onAnimationCancel(animator);
                return;
            }
            super.onAnimationCancel(animator);
            View view = (View) this.target;
            int height = this.secondValue;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = height;
            ViewUtils5.setViewLayoutParams(view, layoutParams);
            return;
        }
        super.onAnimationCancel(animator);
        ((GiftOnlySelectPanel) this.target).isShowSelectAnimator = false;
        // Each option layout is null-checked before every change, so a null layout skips only that
        // one step.
        LinearLayout layout = ((GiftOnlySelectPanel) this.target).secondOptionLayout;
        if (layout != null) {
            ViewUtils5.setLayoutVisibility(8, layout);
        }
        LinearLayout layout2 = ((GiftOnlySelectPanel) this.target).secondOptionLayout;
        if (layout2 != null) {
            LiveUtilsKt.setTopMargin(this.firstValue, layout2);
        }
        LinearLayout layout3 = ((GiftOnlySelectPanel) this.target).firstOptionLayout;
        if (layout3 != null) {
            ViewUtils5.setLayoutVisibility(0, layout3);
        }
        LinearLayout layout4 = ((GiftOnlySelectPanel) this.target).firstOptionLayout;
        if (layout4 != null) {
            ViewUtils5.setLayoutAlpha(layout4, 1.0f);
        }
        LinearLayout layout5 = ((GiftOnlySelectPanel) this.target).firstOptionLayout;
        if (layout5 != null) {
            LiveUtilsKt.setBottomMargin(this.secondValue, layout5);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Only type 1 acts at start; every other type gets the default.
        if (1 - this.switching_field != 0) {
            super.onAnimationStart(animator);
            return;
        }
        super.onAnimationStart(animator);
        View view = (View) this.target;
        int height = this.firstValue;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The start height is written before the first frame, so the view begins at firstValue
        // even if its current height differs.
        layoutParams.height = height;
        ViewUtils5.setViewLayoutParams(view, layoutParams);
    }
}
