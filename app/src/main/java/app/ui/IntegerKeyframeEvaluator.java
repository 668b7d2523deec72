/*
 * Interpolates between two Integer values for Android keyframe animation, through one shared,
 * stateless INSTANCE.
 */
package app.ui;

import android.animation.TypeEvaluator;

public final class IntegerKeyframeEvaluator<T> implements TypeEvaluator {
    public static final IntegerKeyframeEvaluator INSTANCE = new IntegerKeyframeEvaluator<>();

    @Override
    public final Object evaluate(float progress, Object startValue, Object endValue) {
        // A start or end value that is null or not an Integer is treated as 0.
        Integer start = startValue instanceof Integer ? (Integer) startValue : null;
        int startInt = start != null ? start.intValue() : 0;
        int endInt;
        if (!(endValue instanceof Integer)) {
            endInt = 0;
        } else {
            endInt = ((Integer) endValue).intValue();
        }
        // Math.round turns the float result back into an int, e.g. 0 to 7 at progress 0.5 gives
        // round(3.5) = 4; equal ends skip the arithmetic.
        return startInt != endInt ? Math.round(startInt + (endInt - startInt) * progress) : startInt;
    }
}
