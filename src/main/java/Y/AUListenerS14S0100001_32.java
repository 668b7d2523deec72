/*
 * Animation update listener that moves a zoom view's size from a start value toward a target size,
 * changing width for $t 0 and height for $t 1, and copies that size to its container.
 */
package Y;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.assem.digg.LongPressDiggAssem;

public class AUListenerS14S0100001_32 implements ValueAnimator.AnimatorUpdateListener {

    /* selects which of the update bodies runs */
    public final int $t;

    /**
     * Start size in pixels; the animation runs from here to targetSize.
     */
    public float f1;

    public Object l0;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.$t) {
            case 0:
                float animatedFraction = valueAnimator.getAnimatedFraction();
                View view = (View) ((LongPressDiggAssem) this.l0).zoomView.getValue();
                float f = this.f1;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Linear interpolation by the animated fraction, truncated to int; for example,
                // start 40, target 100 and fraction 0.25 give 55.
                layoutParams.width = (int) (f + (animatedFraction * (((float) ((LongPressDiggAssem) this.l0).targetSize) - f)));
                ((LongPressDiggAssem) this.l0).getContainerView().getLayoutParams().width = view.getLayoutParams().width;
                ((LongPressDiggAssem) this.l0).getContainerView().requestLayout();
                return;
            case 1:
                float animatedFraction2 = valueAnimator.getAnimatedFraction();
                View view2 = (View) ((LongPressDiggAssem) this.l0).zoomView.getValue();
                float f2 = this.f1;
                ViewGroup.LayoutParams layoutParams2 = view2.getLayoutParams();
                layoutParams2.height = (int) (f2 + (animatedFraction2 * (((float) ((LongPressDiggAssem) this.l0).targetSize) - f2)));
                ((LongPressDiggAssem) this.l0).getContainerView().getLayoutParams().height = view2.getLayoutParams().height;
                ((LongPressDiggAssem) this.l0).getContainerView().requestLayout();
                return;
            default:
                return;
        }
    }

    public AUListenerS14S0100001_32(float f, LongPressDiggAssem longPressDiggAssem, int i) {
        this.$t = i;
        this.f1 = f;
        this.l0 = longPressDiggAssem;
    }
}
