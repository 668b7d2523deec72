/*
 * Applies a pending discount price when an animation ends, with `switching_field` choosing the
 * behavior at construction. Type 0 treats `priceHost` as a PriceFieldHost and `priceStyle` as a
 * PriceStyle3; type 1 treats them as a SecondaryPriceHost and a PriceStyleV2. Both paths apply the
 * style if there is one, then write `priceText` and `discountTag` to the host, and finally set the
 * text alpha of the host's discount price view. Any other value falls through to the superclass,
 * which does nothing.
 */
package Y;

import app.ui.PriceFieldHost;
import app.ui.PriceStyle3;
import app.ui.PriceStyleV2;
import app.ui.SecondaryPriceHost;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.DiscountTag;

public class ALAdapterS0S1300000_29 extends AnimatorListenerAdapter {
    /**
     * Fixed at construction, so one instance keeps one behavior. The objects stored in the Object
     * fields must match the types this value implies, or the casts below throw ClassCastException
     * when the animation ends.
     */
    public final int switching_field;
    public Object priceStyle;
    public Object priceHost;
    public String priceText;
    public Object discountTag;

    public ALAdapterS0S1300000_29(Object obj, Object obj2, String str, Object obj3, int i) {
        super();
        this.switching_field = i;
        this.priceStyle = obj;
        this.priceHost = obj2;
        this.priceText = str;
        this.discountTag = obj3;
    }

    public static final void onAnimationEnd$0(ALAdapterS0S1300000_29 adapter, Animator animator) {
        PriceStyle3 priceStyle3 = (PriceStyle3) adapter.priceStyle;
        // A null style skips only the style update. The price text and tag are still applied to
        // the host below.
        if (priceStyle3 != null) {
            ((PriceFieldHost) adapter.priceHost).updateDiscountTag(priceStyle3, (DiscountTag) adapter.discountTag);
        }

        ((PriceFieldHost) adapter.priceHost).showDiscountPrice(adapter.priceText, (DiscountTag) adapter.discountTag);

        View view = ((PriceFieldHost) adapter.priceHost).discountPriceView;
        // Visibility 0 is View.VISIBLE. A shown discount view gets text alpha 0 (fully
        // transparent). Otherwise, unless the badge is visible, it gets alpha 1 (opaque). If the
        // badge is visible and the view is not, alpha is left as it was.
        if (view != null && view.getVisibility() == 0) {
            TuxTextView priceView = ((PriceFieldHost) adapter.priceHost).discountPriceView;
            if (priceView != null) {
                ViewUtils5.setTextAlpha(priceView, 0.0F);
            }
        } else if (!((PriceFieldHost) adapter.priceHost).isBadgeVisible()) {
            TuxTextView priceView = ((PriceFieldHost) adapter.priceHost).discountPriceView;
            if (priceView != null) {
                ViewUtils5.setTextAlpha(priceView, 1.0F);
            }
        }
    }

    public static final void onAnimationEnd$1(ALAdapterS0S1300000_29 adapter, Animator animator) {
        // Follows the same sequence as onAnimationEnd$0 but against the secondary host. Here the
        // bind step takes a PriceStyleV2, and the else branch is gated on isPriceHideVisible
        // instead of isBadgeVisible.
        PriceStyleV2 priceStyleV2 = (PriceStyleV2) adapter.priceStyle;

        if (priceStyleV2 != null) {
            ((SecondaryPriceHost) adapter.priceHost).bindDiscountPrice(priceStyleV2, (DiscountTag) adapter.discountTag);
        }

        ((SecondaryPriceHost) adapter.priceHost).updateDiscountPrice(adapter.priceText, (DiscountTag) adapter.discountTag);

        View view = ((SecondaryPriceHost) adapter.priceHost).discountPriceView;

        if (view != null && view.getVisibility() == 0) {
            TuxTextView priceView = ((SecondaryPriceHost) adapter.priceHost).discountPriceView;
            if (priceView != null) {
                ViewUtils5.setTextAlpha(priceView, 0.0F);
            }
        } else if (!((SecondaryPriceHost) adapter.priceHost).isPriceHideVisible()) {
            TuxTextView priceView = ((SecondaryPriceHost) adapter.priceHost).discountPriceView;
            if (priceView != null) {
                ViewUtils5.setTextAlpha(priceView, 1.0F);
            }
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        // Values other than 0 and 1 reach AnimatorListenerAdapter, whose end callback is empty.
        switch (this.switching_field) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 1:
                onAnimationEnd$1(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);

        }
    }
}
