/*
 * Drives the margins of two StageViews from one Integer animator value, treating startValue as a
 * pivot. On one side of it only the first view's margin moves, and past it the second view's
 * margin moves. Kind 0 runs the forward mapping and kind 1 the backward one. The margin changes
 * themselves go through OverlayLayoutUtils.
 */
package Y;

import X.OverlayLayoutUtils;
import X.StageView;

import android.animation.ValueAnimator;

public class MarginSlideAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public int startValue;
    public Object first;
    public int span;
    public Object second;

    /**
     * Both branches store the same four values, so kind only affects which update runs.
     */
    public MarginSlideAnimatorListener(int startValue, int span, StageView first, StageView second, int kind) {
        this.kind = kind;

        switch (kind) {
            case 0: {
                this.startValue = startValue;
                this.first = first;
                this.second = second;
                this.span = span;
                return;
            }
            default: {
                this.startValue = startValue;
                this.first = first;
                this.span = span;
                this.second = second;
                return;
            }
        }
    }

    public static final void updateMarginsForward(MarginSlideAnimatorListener marginSlideAnimatorListener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Non-Integer values are ignored, leaving the margins as they were for that frame.
        if(animatedValue instanceof Integer) {
            int value = (Integer)animatedValue;
            // Past the pivot, the first view's right margin is pinned at 0 and the second view's
            // top margin grows from span: with startValue 100 and span 20, value 130 gives a top
            // margin of 50.
            if(value > marginSlideAnimatorListener.startValue) {
                OverlayLayoutUtils.moveMarginToRight((StageView)marginSlideAnimatorListener.first, 0);
                OverlayLayoutUtils.moveMarginToTop((StageView)marginSlideAnimatorListener.second, value - marginSlideAnimatorListener.startValue + marginSlideAnimatorListener.span);
            }
            else {
                // At or below the pivot the right margin is value - startValue, which is zero or
                // negative: value 80 gives -20.
                OverlayLayoutUtils.moveMarginToRight((StageView)marginSlideAnimatorListener.first, value - marginSlideAnimatorListener.startValue);
            }
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch(this.kind) {
            case 0: {
                MarginSlideAnimatorListener.updateMarginsForward(this, valueAnimator);
                return;
            }
            case 1: {
                MarginSlideAnimatorListener.updateMarginsBackward(this, valueAnimator);
                return;
            }
        }
    }


    public static final void updateMarginsBackward(MarginSlideAnimatorListener marginSlideAnimatorListener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if(animatedValue instanceof Integer) {
            int value = (Integer)animatedValue;
            // Past the pivot, the first view's top margin is held at span and the second view's
            // right margin is startValue - value: startValue 100 and value 130 give -30.
            if(value > marginSlideAnimatorListener.startValue) {
                OverlayLayoutUtils.moveMarginToTop((StageView)marginSlideAnimatorListener.first, marginSlideAnimatorListener.span);
                OverlayLayoutUtils.moveMarginToRight((StageView)marginSlideAnimatorListener.second, marginSlideAnimatorListener.startValue - value);
            }
            else {
                // At or below the pivot the top margin is startValue + span - value, growing as
                // value falls: startValue 100, span 20 and value 80 give 40.
                OverlayLayoutUtils.moveMarginToTop((StageView)marginSlideAnimatorListener.first, marginSlideAnimatorListener.startValue + marginSlideAnimatorListener.span - value);
            }
        }
    }
}
