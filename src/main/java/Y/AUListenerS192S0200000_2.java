/*
 * Animation update listener that sets a live card's alpha from an animated float and offsets its
 * bottom margin by a share of its height; bodies 0 and 1 run the same steps.
 */
package Y;

import X.BaseLiveCardView;
import X.ViewHelper;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

public class AUListenerS192S0200000_2 implements ValueAnimator.AnimatorUpdateListener {

    /* selects which of the update bodies runs */
    public final int $t;

    /**
     * The card view and its layout params; the params are changed in place and applied to the card
     * again on each update.
     */
    public Object l0;

    public Object l1;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.$t) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ViewHelper.prepareView((BaseLiveCardView) this.l0);
                ((BaseLiveCardView) this.l0).setAlpha(floatValue);
                ((FrameLayout.LayoutParams) this.l1).bottomMargin = (int) (((float) ((FrameLayout.LayoutParams) this.l1).height) * (floatValue - ((float) 1)));
                ViewHelper.prepareView((BaseLiveCardView) this.l0);
                ((BaseLiveCardView) this.l0).setLayoutParams((FrameLayout.LayoutParams) this.l1);
                return;
            case 1:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ViewHelper.prepareView((BaseLiveCardView) this.l0);
                ((BaseLiveCardView) this.l0).setAlpha(floatValue2);
                ((FrameLayout.LayoutParams) this.l1).bottomMargin = (int) (((float) ((FrameLayout.LayoutParams) this.l1).height) * (floatValue2 - ((float) 1)));
                ViewHelper.prepareView((BaseLiveCardView) this.l0);
                ((BaseLiveCardView) this.l0).setLayoutParams((FrameLayout.LayoutParams) this.l1);
                return;
            default:
                return;
        }
    }

    public AUListenerS192S0200000_2(BaseLiveCardView baseLiveCardView, FrameLayout.LayoutParams layoutParams, int i) {
        this.$t = i;
        this.l0 = baseLiveCardView;
        this.l1 = layoutParams;
    }
}
