/*
 * Animates a ConstraintLayout child's margin and its fade together. Each frame writes the
 * animator's Integer value as the margin on side 4 and applies it. It then sets alpha so that it
 * falls linearly from maxAlpha to zero as the animation's fraction goes from 0 to 1. The kind
 * chosen at construction picks the update routine, and kinds 0 and 1 run the same steps.
 */
package Y;

import android.animation.ValueAnimator;

import androidx.constraintlayout.widget.ConstraintProperties;

public class MarginAlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Selects the routine in onAnimationUpdate; any value other than 0 or 1 makes updates do
     * nothing.
     */
    public final int kind;
    /**
     * Held as Object and cast back to ConstraintProperties on each frame.
     */
    public Object property;
    public float maxAlpha;

    public MarginAlphaAnimatorListener(ConstraintProperties property, float maxAlpha, int kind) {
        this.kind = kind;
        this.property = property;
        this.maxAlpha = maxAlpha;
    }

    public static final void updateMarginAndAlphaFirst(MarginAlphaAnimatorListener marginAlphaAnimatorListener, ValueAnimator valueAnimator) {
        ConstraintProperties property = (ConstraintProperties)marginAlphaAnimatorListener.property;
        // The animator must produce Integer values, or this cast fails.
        property.margin(4, ((Integer)valueAnimator.getAnimatedValue()).intValue());
        // After apply() pushes the margin, alpha becomes (1 - fraction) * maxAlpha, so maxAlpha
        // 0.8 at fraction 0.25 gives 0.6.
        property.apply();
        ((ConstraintProperties)marginAlphaAnimatorListener.property).alpha((1.0F - valueAnimator.getAnimatedFraction()) * marginAlphaAnimatorListener.maxAlpha);
    }

    public static final void updateMarginAndAlphaSecond(MarginAlphaAnimatorListener marginAlphaAnimatorListener, ValueAnimator valueAnimator) {
        ConstraintProperties property = (ConstraintProperties)marginAlphaAnimatorListener.property;
        property.margin(4, ((Integer)valueAnimator.getAnimatedValue()).intValue());
        property.apply();
        ((ConstraintProperties)marginAlphaAnimatorListener.property).alpha((1.0F - valueAnimator.getAnimatedFraction()) * marginAlphaAnimatorListener.maxAlpha);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch(this.kind) {
            case 0: {
                MarginAlphaAnimatorListener.updateMarginAndAlphaFirst(this, valueAnimator);
                return;
            }
            case 1: {
                MarginAlphaAnimatorListener.updateMarginAndAlphaSecond(this, valueAnimator);
                return;
            }
        }
    }
}
