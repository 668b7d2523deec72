/*
 * Fades in a view and slides it toward its final offset on each frame: a BubbleAnimView when $t is
 * 0, or a BenefitCallback when $t is 1, with f1 as the travel distance and f2 as the final
 * translation.
 */
package Y;

import X.BenefitCallback;
import X.BubbleAnimView;

import android.animation.ValueAnimator;

public class AUListenerS7S0100002_18 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public Object l0;
    public float f1;
    public float f2;

    public AUListenerS7S0100002_18(Object obj, float f, float f3, int i) {
        this.$t = i;
        this.l0 = obj;
        this.f1 = f;
        this.f2 = f3;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int i = this.$t;
        if (i == 0) {
            // Frames that arrive before startRuned is set change nothing.
            if (((BubbleAnimView) this.l0).startRuned) {
                // Alpha follows the fraction, and translation shrinks from f1 + f2 to f2: with f1
                // = 40, f2 = 10 and fraction 0.25 it is 40 * 0.75 + 10 = 40.
                float animatedFraction = animator.getAnimatedFraction();
                ((BubbleAnimView) this.l0).setAlpha(animatedFraction);
                ((BubbleAnimView) this.l0).setTranslationY((this.f1 * (1.0f - animatedFraction)) + this.f2);
            }
            return;
        }
        if (i != 1) {
            return;
        }
        if (((BenefitCallback) this.l0).startRuned) {
            float animatedFraction = animator.getAnimatedFraction();
            ((BenefitCallback) this.l0).setAlpha(animatedFraction);
            ((BenefitCallback) this.l0).setTranslationY((this.f1 * (1.0f - animatedFraction)) + this.f2);
        }
    }
}
