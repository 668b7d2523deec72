/*
 * Steps price label text through a list of strings as an Integer ValueAnimator advances, with kind
 * choosing the tag label or the prefix label. Each frame turns the value into a list index, takes
 * that string from the list in second and rebinds the label with the controller's binder and
 * config. Kinds other than 0 and 1 do nothing.
 */
package app.listeners;

import app.ui.PriceViewBinder;
import app.ui.PriceLayoutController;
import app.ui.UsPriceInfo;
import app.ui.PriceLayoutViewController;
import app.ui.PriceInfo5;
import app.ui.PriceTextBinder;

import android.animation.ValueAnimator;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;

import java.util.List;

public class AnimatorUpdateHandler29 implements ValueAnimator.AnimatorUpdateListener  {
    public final int kind;
    public Object first;
    public Object second;

    public AnimatorUpdateHandler29(Object first, Object second, int kind){
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0:
                updateTagText((AnimatorUpdateHandler29) this, animation);
                return;
            case 1:
                updatePrefixText((AnimatorUpdateHandler29) this, animation);
                return;
        }
    }

    /**
     * Values that are not Integers fall back to index 0, the first entry. The label comes from
     * priceData when it is present and is null otherwise. Nothing is bound while the tag view is
     * missing.
     */
    public static final void updateTagText(AnimatorUpdateHandler29 tmp, ValueAnimator it) {
        boolean isInteger = false;
        Object animatedValue = ((ValueAnimator) it).getAnimatedValue();
        if (animatedValue instanceof Integer) {
            isInteger = true;
        }
        int intValue = 0;
        if (isInteger) {
            final Integer index = (Integer) animatedValue;
            if (index != null) {
                intValue = index.intValue();
            }
        }
        final PriceLayoutController controller = (PriceLayoutController) tmp.first;
        final TuxTextView tagView = controller.tagView;
        if (tagView != null) {
            final PriceViewBinder binder = (PriceViewBinder) controller.getBinder();
            final UsPriceInfo priceData = controller.priceData;
            binder.bindText(tagView, priceData != null ? priceData.label : null, (String) ListProtector.get((List) tmp.second, intValue), null, controller.config);
        }
    }

    /**
     * Mirrors updateTagText for the prefix view, but reads priceInfo and calls the binder's
     * four-argument bindText, which takes no extra null argument.
     */
    public static final void updatePrefixText(AnimatorUpdateHandler29 tmp, ValueAnimator it) {
        boolean isInteger = false;
        Object animatedValue = ((ValueAnimator) it).getAnimatedValue();
        if (animatedValue instanceof Integer) {
            isInteger = true;
        }
        int intValue = 0;
        if (isInteger) {
            final Integer index = (Integer) animatedValue;
            if (index != null) {
                intValue = index.intValue();
            }
        }
        final PriceLayoutViewController controller = (PriceLayoutViewController) tmp.first;
        final TuxTextView prefixView = controller.prefixView;
        if (prefixView != null) {
            final PriceTextBinder binder = (PriceTextBinder) controller.getBinder();
            final PriceInfo5 priceInfo = controller.priceInfo;
            binder.bindText(prefixView, priceInfo != null ? priceInfo.label : null, (String) ListProtector.get((List) tmp.second, intValue), controller.config);
        }
    }
}
