/*
 * Animation update listener with three handlers picked by a type code. One handler drives a
 * MarqueeView's horizontal scroll, and two grow an anchor card's promotion area by the animated
 * value. host holds the view being animated, and scale is the full scroll distance or the full
 * height in pixels. widthRef is a shared holder: a BooleanHolder for the marquee, and an IntHolder
 * with the target width for the cards. Writes and reads through the holder are visible to whoever
 * else holds the same object.
 */
package Y;

import app.ui.BooleanHolder;
import app.ui.DimensionUtils2;
import app.ui.DisplayUtils3;
import app.ui.IntHolder;
import app.ui.AnchorCardView3;
import app.ui.EcommerceAnchorView;
import app.ui.MarqueeView;
import app.ui.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.bytedance.mt.protector.impl.string2number.CastFloatProtector;

public class AUListenerS64S0201000_13 implements ValueAnimator.AnimatorUpdateListener {
    // Selects which of the merged update handlers runs.
    public final int $t;
    public Object host;
    public Object widthRef;
    /**
     * Compared with the Integer value in 0 to detect the end position and to mirror the scroll in
     * RTL; multiplied by the animated value in 1 and 2.
     */
    public int scale;

    public AUListenerS64S0201000_13(Object host, int scale, Object widthRef, int type) {
        this.$t = type;
        this.host = host;
        this.scale = scale;
        this.widthRef = widthRef;
    }

    /**
     * Returns early when the marquee has no attached scroll view, and throws
     * IllegalArgumentException if a later read finds it null.
     */
    public static final void onAnimationUpdate$0(AUListenerS64S0201000_13 listener, ValueAnimator valueAnimator) {
        if (((MarqueeView) listener.host).attached == null) {
            return;
        }
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        View view = ((MarqueeView) listener.host).attached;
        if (view == null) {
            "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        }
        // Used only in the left-to-right branch, where scrolling by this difference lands on the
        // animated position even if something else moved the view.
        int scrollX = intValue - view.getScrollX();
        if (DisplayUtils3.isRtl()) {
            HorizontalScrollView horizontalScrollView = ((MarqueeView) listener.host).attached;
            if (horizontalScrollView == null) {
                "Required value was null.".toString();
                throw new IllegalArgumentException("Required value was null.");
            }
            // RTL scrolls directly to the mirrored position; with scale 500 and value 120 the view
            // goes to x = 380.
            horizontalScrollView.scrollTo(listener.scale - ((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
        } else {
            View scrollView = ((MarqueeView) listener.host).attached;
            if (scrollView == null) {
                "Required value was null.".toString();
                throw new IllegalArgumentException("Required value was null.");
            }
            scrollView.scrollBy(scrollX, 0);
        }
        // Needs exact equality, so a run whose value never reaches scale leaves the flag unset.
        // The flag only flips from false to true, and only while the marquee is running.
        if (((Integer) valueAnimator.getAnimatedValue()).intValue() == listener.scale) {
            BooleanHolder booleanHolder = (BooleanHolder) listener.widthRef;
            if (!booleanHolder.element && ((MarqueeView) listener.host).running) {
                booleanHolder.element = true;
            }
        }
    }

    /**
     * A non-Float value counts as 0, which collapses the height to 0. Height is scale times the
     * value, rounded.
     */
    public static final void onAnimationUpdate$1(AUListenerS64S0201000_13 listener, ValueAnimator valueAnimator) {
        Float f;
        float f2;
        ViewGroup.LayoutParams layoutParams = ((AnchorCardView3) listener.host).getAnchorPromotionFlowFromXml().getLayoutParams();
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Float) {
            f = (Float) animatedValue;
        } else {
            f = null;
        }
        if (f != null) {
            f2 = f.floatValue();
        } else {
            f2 = 0.0f;
        }
        layoutParams.height = DimensionUtils2.roundToInt(listener.scale * f2);
        // In state 1, the width grows from the description's measured width towards the IntHolder
        // width only while the description is narrower; otherwise the width is left as is.
        // Measured 100, target 180 and value 0.5 give ceil(100 + 40) = 140. In any other state the
        // width is -2, ViewGroup.LayoutParams.WRAP_CONTENT.
        if (((AnchorCardView3) listener.host).state == 1) {
            if (((AnchorCardView3) listener.host).getAnchorDescFromXml().getMeasuredWidth() < ((IntHolder) listener.widthRef).element) {
                layoutParams.width = (int) ((float) Math.ceil(((AnchorCardView3) listener.host).getAnchorDescFromXml().getMeasuredWidth() + (f2 * (((IntHolder) listener.widthRef).element - ((AnchorCardView3) listener.host).getAnchorDescFromXml().getMeasuredWidth()))));
            }
        } else {
            layoutParams.width = -2;
        }
        ViewUtils5.updateLayoutParams(((AnchorCardView3) listener.host).getAnchorPromotionFlowFromXml(), layoutParams);
    }

    /**
     * Same growth as handler 1 but with no state check. The animated value is taken from its
     * string form, parsed up to twice per frame. Scale 60 and value 0.5 give a height of 30.
     */
    public static final void onAnimationUpdate$2(AUListenerS64S0201000_13 listener, ValueAnimator valueAnimator) {
        ViewGroup.LayoutParams layoutParams = ((EcommerceAnchorView) listener.host).getAnchorPromotionFlowFromXml().getLayoutParams();
        layoutParams.height = DimensionUtils2.roundToInt(CastFloatProtector.parseFloat(valueAnimator.getAnimatedValue().toString()) * listener.scale);
        if (((EcommerceAnchorView) listener.host).getAnchorDescFromXml().getMeasuredWidth() < ((IntHolder) listener.widthRef).element) {
            layoutParams.width = (int) ((float) Math.ceil(((EcommerceAnchorView) listener.host).getAnchorDescFromXml().getMeasuredWidth() + (CastFloatProtector.parseFloat(valueAnimator.getAnimatedValue().toString()) * (((IntHolder) listener.widthRef).element - ((EcommerceAnchorView) listener.host).getAnchorDescFromXml().getMeasuredWidth()))));
        }
        ViewUtils5.updateLayoutParams(((EcommerceAnchorView) listener.host).getAnchorPromotionFlowFromXml(), layoutParams);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.$t) {
            case 0:
                onAnimationUpdate$0(this, valueAnimator);
                return;
            case 1:
                onAnimationUpdate$1(this, valueAnimator);
                return;
            case 2:
                onAnimationUpdate$2(this, valueAnimator);
                return;
            default:
                return;
        }
    }
}
