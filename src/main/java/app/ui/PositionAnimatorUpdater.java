/*
 * Moves the drag ability's view along a straight line on each animation frame, interpolating X and
 * Y between the stored start and end by the animator's current value.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class PositionAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final float startX;
    public final float endX;
    public final float startY;
    public final float endY;
    public final DraggableAbility dragAbility;

    public PositionAnimatorUpdater(float f, float f2, float f3, float f4, DraggableAbility draggableAbility) {
        this.startX = f;
        this.endX = f2;
        this.startY = f3;
        this.endY = f4;
        this.dragAbility = draggableAbility;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        float f = this.startX;
        float f2 = f + ((this.endX - f) * animatedFraction);
        float f3 = this.startY;
        // Example: start (0, 100), end (200, 300) and value 0.25 give (50, 150); the animated
        // value must be a Float, or the cast throws.
        this.dragAbility.updatePosition(f2, f3 + (animatedFraction * (this.endY - f3)));
    }
}
