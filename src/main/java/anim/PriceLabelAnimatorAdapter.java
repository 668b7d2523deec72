/*
 * When a price animation ends, pushes a new label string into one of several price layouts and
 * then sets the affected view's alpha. Kinds 0 to 2 call a PriceLayoutController to show the
 * original price, the deposit text or the available price. Kinds 3 and 4 go through a
 * PriceLayoutView's controller and refresh a named field, and kind 5 uses a
 * PriceLayoutViewController. The presenter is cast by kind, so it must match the kind given to the
 * constructor. Start events and unknown kinds keep the library's empty handlers.
 */
package anim;

import app.ui.PriceLayoutController;
import app.ui.PriceLayoutView;
import app.ui.PriceLayoutViewController;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;

public class PriceLabelAnimatorAdapter extends AnimatorListenerAdapter {
    public final int kind;
    public Object presenter; // 0,1,2,3,4,5
    public String label; // 0,1,2,3,4,5

    /**
     * The label is passed unchanged to whichever presenter method the kind calls.
     */
    public PriceLabelAnimatorAdapter(Object presenter, String label, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.label = label;
    }

    public static final void onAnimationEndKind0(PriceLabelAnimatorAdapter s, Animator animator) {
        ((PriceLayoutController) s.presenter).showOriginPrice(s.label);
        // Visibility is read after showOriginPrice, so it reflects the update just made; 0 is
        // View.VISIBLE.
        View view = ((PriceLayoutController) s.presenter).originPriceView;
        // A visible view is made transparent. A missing or non-visible view gets full alpha only
        // while no badge is visible; with a badge shown, its alpha is left alone. Example: with
        // the view null and the badge hidden, the inner branch runs, but view1 is also null, so
        // nothing is set.
        if (view == null || view.getVisibility() != 0) {
            if (!((PriceLayoutController) s.presenter).isBadgeVisible()) {
                TuxTextView view1 = ((PriceLayoutController) s.presenter).originPriceView;
                if (view1 != null) {
                    ViewUtils5.setAlpha(view1, 1.0f);
                }
            }
        } else {
            TuxTextView view1 = ((PriceLayoutController) s.presenter).originPriceView;
            if (view1 != null) {
                ViewUtils5.setAlpha(view1, 0.0f);
            }
        }
    }

    public static final void onAnimationEndKind1(PriceLabelAnimatorAdapter s, Animator animator) {
        ((PriceLayoutController) s.presenter).showDepositText(s.label);
        View view = ((PriceLayoutController) s.presenter).depositView;
        // Same decision as kind 0 for the deposit view, but alpha is set through setViewAlpha,
        // which is called even when the view is null.
        if (view == null || view.getVisibility() != 0) {
            if (!((PriceLayoutController) s.presenter).isBadgeVisible()) {
                PriceLayoutController.setViewAlpha(((PriceLayoutController) s.presenter).depositView, 1.0f);
                return;
            }
            return;
        }
        PriceLayoutController.setViewAlpha(((PriceLayoutController) s.presenter).depositView, 0.0f);
    }

    public static final void onAnimationEndKind2(PriceLabelAnimatorAdapter s, Animator animator) {
        ((PriceLayoutController) s.presenter).showAvailablePrice(s.label);
        View view = ((PriceLayoutController) s.presenter).availablePriceView;
        if (view == null || view.getVisibility() != 0) {
            if (!((PriceLayoutController) s.presenter).isBadgeVisible()) {
                PriceLayoutController.setViewAlpha(((PriceLayoutController) s.presenter).availablePriceView, 1.0f);
                return;
            }
            return;
        }
        PriceLayoutController.setViewAlpha(((PriceLayoutController) s.presenter).availablePriceView, 0.0f);
    }

    /**
     * Kinds 3 and 4 update the controller's model before refreshing the named field, so the
     * refresh picks up the new label.
     */
    public static final void onAnimationEndKind3(PriceLabelAnimatorAdapter s, Animator animator) {
        ((PriceLayoutView) s.presenter).controller.toViewModel(s.label);
        ((PriceLayoutView) s.presenter).controller.refreshField("format_origin_price");
    }

    public static final void onAnimationEndKind4(PriceLabelAnimatorAdapter s, Animator animator) {
        ((PriceLayoutView) s.presenter).controller.updateDiscountTag(s.label);
        ((PriceLayoutView) s.presenter).controller.refreshField("discount_tag");
    }

    public static final void onAnimationEndKind5(PriceLabelAnimatorAdapter s, Animator animator) {
        ((PriceLayoutViewController) s.presenter).updateOriginalPrice(s.label);
        View view = ((PriceLayoutViewController) s.presenter).originalPriceView;
        // Same rule as kind 0, with isPriceHideVisible in place of the badge check.
        if (view != null && view.getVisibility() == 0) {
            TuxTextView view1 = ((PriceLayoutViewController) s.presenter).originalPriceView;
            if (view1 != null) {
                ViewUtils5.setAlpha(view1, 0.0f);
            }
        } else if (!((PriceLayoutViewController) s.presenter).isPriceHideVisible()) {
            TuxTextView view1 = ((PriceLayoutViewController) s.presenter).originalPriceView;
            if (view1 != null) {
                ViewUtils5.setAlpha(view1, 1.0f);
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                onAnimationEndKind0(this, animator);
                return;
            case 1:
                onAnimationEndKind1(this, animator);
                return;
            case 2:
                onAnimationEndKind2(this, animator);
                return;
            case 3:
                onAnimationEndKind3(this, animator);
                return;
            case 4:
                onAnimationEndKind4(this, animator);
                return;
            case 5:
                onAnimationEndKind5(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
