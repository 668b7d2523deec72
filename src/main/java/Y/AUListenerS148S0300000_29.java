/*
 * Drives two update animations selected by $t. One tweens a view's bottom margin; the other
 * rebinds an original-price label to the list entry picked by the animated index.
 */
package Y;

import app.ui.PriceLayoutController;
import app.ui.PriceViewBinder;
import app.ui.UsPriceInfo;
import app.ui.UsPriceSplitInfo;
import app.ui.ViewUtils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;

import java.util.List;

public class AUListenerS148S0300000_29 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;

    /**
     * obj2 is stored in l2 and obj3 in l1, so the second constructor argument is the one read as
     * l2.
     */
    public AUListenerS148S0300000_29(Object obj, Object obj2, Object obj3, int i) {
        this.$t = i;
        this.l0 = obj;
        this.l1 = obj3;
        this.l2 = obj2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // $t selects which of the merged update bodies runs
        switch (this.$t) {
            case 0:
                AUListenerS148S0300000_29.onAnimationUpdate$0((AUListenerS148S0300000_29) this, valueAnimator);
                return;
            case 1:
                AUListenerS148S0300000_29.onAnimationUpdate$1((AUListenerS148S0300000_29) this, valueAnimator);
                return;
            default:
                return;
        }
    }

    public static final void onAnimationUpdate$0(AUListenerS148S0300000_29 listener, ValueAnimator valueAnimator) {
        Integer num;
        // Reads the animator held in l0, not the argument. A non-Integer value skips the update;
        // otherwise the bottom margin is written to the params in l1 and reapplied to the view in
        // l2.
        Object animatedValue = ((ValueAnimator) listener.l0).getAnimatedValue();
        if (animatedValue instanceof Integer) {
            num = (Integer) animatedValue;
        } else {
            num = null;
        }
        if (num != null) {
            int intValue = num.intValue();
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) listener.l1;
            View view = (View) listener.l2;
            marginLayoutParams.bottomMargin = intValue;
            ViewUtils.setViewLayoutParams(view, marginLayoutParams);
        }
    }

    public static final void onAnimationUpdate$1(AUListenerS148S0300000_29 listener, ValueAnimator valueAnimator) {
        Integer num;
        Object animatedValue = valueAnimator.getAnimatedValue();
        boolean z = animatedValue instanceof Integer;
        // A missing or non-Integer value selects index 0.
        int i = 0;
        if (z) {
            num = (Integer) animatedValue;
        } else {
            num = null;
        }
        if (num != null) {
            i = num.intValue();
        }
        PriceLayoutController priceLayoutController = (PriceLayoutController) listener.l0;
        TuxTextView tuxTextView = priceLayoutController.tagView;
        // Nothing is bound while the controller has no tag view.
        if (tuxTextView != null) {
            UsPriceSplitInfo usPriceSplitInfo = (UsPriceSplitInfo) listener.l1;
            List list = (List) listener.l2;
            PriceViewBinder styleHandler = (PriceViewBinder) priceLayoutController.getStyleHandler();
            UsPriceInfo usPriceInfo = priceLayoutController.priceData;
            String str = null;
            // Without price data, the origin price passed on is null, while a null display text
            // becomes an empty string.
            if (usPriceInfo != null) {
                str = usPriceInfo.originPrice;
            }
            String str2 = usPriceSplitInfo.displayText;
            if (str2 == null) {
                str2 = "";
            }
            // The split info in l1 supplies the text. The entry at index i of the list in l2,
            // which is the second constructor argument, is passed alongside it together with the
            // controller's price options.
            styleHandler.bindOriginPrice(tuxTextView, str, str2, (UsPriceSplitInfo) ListProtector.get(list, i), priceLayoutController.priceOptions);
        }
    }
}
