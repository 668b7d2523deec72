/*
 * Animates an integer between two fixed ends for one of two targets. On each animator frame it
 * reads a Float blend factor, computes startValue + (endValue - startValue) * factor, stores the
 * result on the target chosen by lambdaIndex and invalidates the target so it redraws. Index 0
 * drives a ComponentHolder9 offset and index 1 a BeautyCategoryMeta selection percent; any other
 * index does nothing.
 */
package Y;

import X.BeautyCategoryMeta;
import X.ComponentHolder9;

import android.animation.ValueAnimator;

public class AUListenerS22S0102000_32 implements ValueAnimator.AnimatorUpdateListener {
    // Selects which update body runs for this listener.
    public final int lambdaIndex;

    public Object target;
    public int startValue;
    public int endValue;

    public AUListenerS22S0102000_32(int startValue, int endValue, Object target, int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
        this.target = target;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public static final void updateCurrentOffset(
            final AUListenerS22S0102000_32 this_,
            final ValueAnimator animation) {
        // The animator must yield Float values, or this unboxing cast throws ClassCastException.
        // With startValue 10, endValue 30 and factor 0.25, the stored value is 10 + 20 * 0.25 =
        // 15; the int cast truncates toward zero.
        float fraction = (float) animation.getAnimatedValue();
        ComponentHolder9 componentHolder9 = (ComponentHolder9) this_.target;
        componentHolder9.currentOffset =
                componentHolder9.toOffset(
                        (int)
                                (this_.startValue
                                        + (this_.endValue - this_.startValue) * fraction));
        ((ComponentHolder9) this_.target).invalidate();
    }

    public static final void updateCurrentPercent(
            final AUListenerS22S0102000_32 this_,
            final ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        ((BeautyCategoryMeta) this_.target)
                .setMCurSelectPercent(
                        (int)
                                (this_.startValue
                                        + (this_.endValue - this_.startValue) * fraction));
        ((BeautyCategoryMeta) this_.target).invalidate();
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        switch (lambdaIndex) {
            case 0:
                AUListenerS22S0102000_32.updateCurrentOffset(this, animation);
                break;

            case 1:
                AUListenerS22S0102000_32.updateCurrentPercent(this, animation);
                break;
        }
    }
}
