/*
 * Animates a bottom margin, a chip layout height and two holder views from one ValueAnimator
 * listener chosen by kind. Each method casts first and second to the objects its kind expects and
 * writes the frame value into layout params or views. Kinds outside 0 to 2 do nothing.
 */
package app.listeners;

import app.ui.ViewUtils5;
import app.ui.ChipFlowLayout;
import app.ui.ViewerWishQueueOrderViewHolder;
import app.ui.ViewHelper;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class AnimatorUpdateHandler26 implements ValueAnimator.AnimatorUpdateListener  {
    public final int kind;
    public Object first;
    public Object second;

    public AnimatorUpdateHandler26(Object first, Object second, int kind){
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0:
                updateBottomMargin((AnimatorUpdateHandler26) this, animation);
                return;
            case 1:
                updateLayoutHeight((AnimatorUpdateHandler26) this, animation);
                return;
            case 2:
                 updateHolderViews((AnimatorUpdateHandler26) this, animation);
                 return;
        }
    }

    /**
     * Does nothing unless the value is an Integer and the view in first exists. The bottom margin
     * is written into the params held in second, which are then applied to that view.
     */
    public static final void updateBottomMargin(AnimatorUpdateHandler26 tmp, ValueAnimator valueAnimator) {
        boolean isInteger = false;
        Object animatedValue = ((ValueAnimator) valueAnimator).getAnimatedValue();
        if (animatedValue instanceof Integer) {
            isInteger = true;
        }
        Integer intValue = null;
        if (isInteger) {
            intValue = (Integer) animatedValue;
        }
        if ((View) tmp.first != null && intValue != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tmp.second;
            if (layoutParams != null) {
                RelativeLayout.LayoutParams params = layoutParams;
                params.bottomMargin = intValue;
            }
            ViewUtils5.applyMarginLayoutParams((View) tmp.first, (RelativeLayout.LayoutParams) tmp.second);
        }
    }

    /**
     * Writes the Integer value as the height of the params in first. It then sets those params on
     * the chip layout after ViewHelper.checkView and requests layout so the new height is
     * measured.
     */
    public static final void updateLayoutHeight(AnimatorUpdateHandler26 tmp, ValueAnimator it) {
        final int animatedValue = (int) it.getAnimatedValue();
        final ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) tmp.first;
        layoutParams.height = animatedValue;
        final ChipFlowLayout layout = (ChipFlowLayout) tmp.second;
        ViewHelper.checkView(layout);
        layout.setLayoutParams(layoutParams);
        ((ChipFlowLayout) tmp.second).requestLayout();
    }

    /**
     * Applies the same float to both views of the holder in second so they move in step.
     */
    public static final void updateHolderViews(AnimatorUpdateHandler26 tmp, ValueAnimator valueAnimator) {
        final ViewerWishQueueOrderViewHolder holder = (ViewerWishQueueOrderViewHolder) tmp.second;
        final float value = (float) valueAnimator.getAnimatedValue();
        ViewUtils5.setAnimatedFloat(holder.primaryView, value);
        ViewUtils5.setAnimatedFloat(holder.secondaryView, value);
    }
}
