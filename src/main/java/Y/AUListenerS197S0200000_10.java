/*
 * Turns an animated Float into fake-drag steps on a VerticalViewPager. The MovementScore in l0
 * remembers the previous value, so each frame drags only by the change since then. Index 0 drags
 * by the delta times 54 dp, and index 1 drags the opposite way by the delta times 56 dp.
 */
package Y;

import app.ui.DpConverter2;
import app.ui.MovementScore;

import android.animation.ValueAnimator;

import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;

public class AUListenerS197S0200000_10 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public Object l0;
    public Object l1;

    /**
     * Unlike the other listeners, the constructor takes typed arguments, so the casts in the
     * handlers cannot fail.
     */
    public AUListenerS197S0200000_10(MovementScore fakeDraggedOffset, VerticalViewPager viewPager, int i) {
        this.$t = i;
        this.l0 = fakeDraggedOffset;
        this.l1 = viewPager;
    }

    /**
     * For example, a move from 0.2 to 0.5 drags by 0.3 times dpToPx(54). Nothing is dragged unless
     * the pager is in a fake drag.
     */
    public static final void onAnimationUpdate$0(AUListenerS197S0200000_10 listener, ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        float f = floatValue - ((MovementScore) listener.l0).element;
        VerticalViewPager verticalViewPager = (VerticalViewPager) listener.l1;
        if (verticalViewPager.isFakeDragging) {
            verticalViewPager.fakeDragBy(f * DpConverter2.dpToPx(54));
        }
        ((MovementScore) listener.l0).element = floatValue;
    }

    /**
     * The sign is negated, so a rising value drags the pager the other way, scaled by 56 dp.
     */
    public static final void onAnimationUpdate$1(AUListenerS197S0200000_10 listener, ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        float f = floatValue - ((MovementScore) listener.l0).element;
        VerticalViewPager verticalViewPager = (VerticalViewPager) listener.l1;
        if (verticalViewPager.isFakeDragging) {
            verticalViewPager.fakeDragBy(-f * DpConverter2.dpToPx(56));
        }
        ((MovementScore) listener.l0).element = floatValue;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.$t) {
            case 0:
                onAnimationUpdate$0(this, valueAnimator);
                return;
            case 1:
                onAnimationUpdate$1(this, valueAnimator);
                return;
            default:
                return;
        }
    }
}
