/*
 * Animation update listener with three bodies picked by $t. Body 0 moves an app bar header by an
 * animated integer offset. Body 1 fades a gradient drawable by an animated alpha. Body 2 steps a
 * horizontal fling from a scroller into a clamped scroll offset.
 */
package Y;

import X.ContentHolder3;
import X.CoordinatorParent;
import X.FlingState;
import X.HorizontalScrollable;
import X.IMAppBarLayout;
import X.IntHolder;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class AUListenerS150S0300000_32 implements ValueAnimator.AnimatorUpdateListener {

    /* selects which of the update bodies runs */
    public final int $t;

    public Object l0;

    public Object l1;

    public Object l2;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.$t) {
            case 0:
                Object obj = this.l0;
                Object obj2 = this.l1;
                Object obj3 = this.l2;
                Object animatedValue = valueAnimator.getAnimatedValue();
                ((IMAppBarLayout.Behavior) obj).setHeaderTopBottomOffset((CoordinatorParent) obj2, (IMAppBarLayout) obj3, ((Integer) animatedValue).intValue());
                return;
            case 1:
                Object animatedValue2 = valueAnimator.getAnimatedValue();
                ((IntHolder) this.l0).element = (Integer) animatedValue2;
                ((GradientDrawable) this.l1).setAlpha(((IntHolder) this.l0).element);
                ((ContentHolder3) this.l2).contentView.invalidate();
                return;
            case 2:
                if (((FlingState) this.l0).scroller.computeScrollOffset()) {
                    HorizontalScrollable horizontalScrollable = (HorizontalScrollable) this.l1;
                    float currX = ((FlingState) this.l0).scroller.getCurrX();
                    // With limit 200 and factor 0.1, the offset is clamped to the range from -220
                    // to 20.
                    float offsetLimit = horizontalScrollable.offsetLimit;
                    // clamp the fling position to the limit widened by the overscroll factor
                    horizontalScrollable.offset = Math.max(-offsetLimit - Math.abs(offsetLimit) * horizontalScrollable.overscrollFactor, Math.min(Math.abs(horizontalScrollable.offsetLimit) * horizontalScrollable.overscrollFactor, currX));
                    ((View) this.l2).postInvalidateOnAnimation();
                    return;
                } else if (valueAnimator.getAnimatedFraction() < 1.0f) {
                    valueAnimator.end();
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    public AUListenerS150S0300000_32(Object obj, Object obj2, Object obj3, int i) {
        this.$t = i;
        this.l0 = obj;
        this.l1 = obj2;
        this.l2 = obj3;
    }
}
