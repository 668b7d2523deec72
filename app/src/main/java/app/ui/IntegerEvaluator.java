/*
 * Interpolates between two Integer values for Android property animation through one shared,
 * stateless INSTANCE.
 */
package app.ui;

import android.animation.TypeEvaluator;

public final class IntegerEvaluator<T> implements TypeEvaluator {
    public static final IntegerEvaluator INSTANCE = new IntegerEvaluator<>();

    @Override
    public final Object evaluate(float progress, Object startValue, Object endValue) {
        // A null start value, or one that is not an Integer, counts as 0; the end value is handled
        // the same way below.
        Integer start = startValue instanceof Integer ? (Integer) startValue : null;
        int startInt = start != null ? start.intValue() : 0;
        int endInt;
        if (!(endValue instanceof Integer)) {
            endInt = 0;
        } else {
            endInt = ((Integer) endValue).intValue();
        }
        // Equal ends return the start as is; otherwise the linear value is rounded to the nearest
        // int, e.g. 10 to 20 at progress 0.25 gives round(12.5) = 13.
        return startInt != endInt ? Math.round(startInt + (endInt - startInt) * progress) : startInt;
    }
}
