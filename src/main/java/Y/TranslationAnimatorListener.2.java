/*
 * Slides a view vertically by a fixed distance as an animation runs, using only the animator's
 * fraction and not its value. With reverse set, the translation falls from distance back to 0;
 * otherwise it goes from 0 to -distance. Kinds 0, 1 and 2 each route to a routine with this same
 * formula.
 */
package Y;

import X.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;

public class TranslationAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public int distance;
    public Object view;
    /**
     * Chooses between returning from distance to 0 and moving from 0 to minus distance.
     */
    public boolean reverse;

    /**
     * All branches store the same values, so kind matters only for routing updates.
     */
    public TranslationAnimatorListener(int distance, View view, boolean reverse, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
            case 1: {
                this.distance = distance;
                this.view = view;
                this.reverse = reverse;
                return;
            }
            default: {
                this.distance = distance;
                this.view = view;
                this.reverse = reverse;
                return;
            }
        }
    }

    public static final void updateTranslationThird(TranslationAnimatorListener translationAnimatorListener, ValueAnimator valueAnimator) {
        // Reverse gives distance - distance * fraction truncated to int, so distance 100 at
        // fraction 0.25 gives 75. Otherwise it gives fraction * -distance, which is -25 for the
        // same inputs and is not truncated.
        ViewUtils5.setTranslationY(((View)translationAnimatorListener.view), translationAnimatorListener.reverse ? ((int)(((float)translationAnimatorListener.distance) - ((float)translationAnimatorListener.distance) * valueAnimator.getAnimatedFraction())) : valueAnimator.getAnimatedFraction() * -translationAnimatorListener.distance);
    }

    public static final void updateTranslationSecond(TranslationAnimatorListener translationAnimatorListener, ValueAnimator valueAnimator) {
        ViewUtils5.setTranslationY(((View)translationAnimatorListener.view), translationAnimatorListener.reverse ? ((int)(((float)translationAnimatorListener.distance) - ((float)translationAnimatorListener.distance) * valueAnimator.getAnimatedFraction())) : valueAnimator.getAnimatedFraction() * -translationAnimatorListener.distance);
    }

    public static final void updateTranslationFirst(TranslationAnimatorListener translationAnimatorListener, ValueAnimator valueAnimator) {
        ViewUtils5.setTranslationY(((View)translationAnimatorListener.view), translationAnimatorListener.reverse ? ((int)(((float)translationAnimatorListener.distance) - ((float)translationAnimatorListener.distance) * valueAnimator.getAnimatedFraction())) : valueAnimator.getAnimatedFraction() * -translationAnimatorListener.distance);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kinds outside 0 to 2 leave the view untouched.
        switch(this.kind) {
            case 0: {
                TranslationAnimatorListener.updateTranslationFirst(this, valueAnimator);
                return;
            }
            case 1: {
                TranslationAnimatorListener.updateTranslationSecond(this, valueAnimator);
                return;
            }
            case 2: {
            TranslationAnimatorListener.updateTranslationThird(this, valueAnimator);
            return;
        }
    }
}
}
