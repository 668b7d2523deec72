/*
 * Animator listener that writes a fixed string into a combined-SKU bottom widget's total-price
 * view when an animation starts; the repeat, end and cancel callbacks do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.widget.TextView;

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.CombinedSkuOrderSubmitBottomWidget;

public final class BottomWidgetTextAnimatorListener implements Animator.AnimatorListener {
    public final CombinedSkuOrderSubmitBottomWidget widget;
    public final String text;

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The price view can be null, so the text is set only when the view exists; otherwise the
        // start event changes nothing.
        TextView totalPriceView = this.widget.getTotalPriceView();
        if (totalPriceView != null) {
            totalPriceView.setText(this.text);
        }

    }

    public BottomWidgetTextAnimatorListener(CombinedSkuOrderSubmitBottomWidget widget, String text) {
        this.widget = widget;
        this.text = text;
    }
}
