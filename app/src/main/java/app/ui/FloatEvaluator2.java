/*
 * Linear interpolation between two Float animator values. For example, fraction 0.25 from 0 to 8
 * gives 2.
 */
package app.ui;

import android.animation.TypeEvaluator;

public final class FloatEvaluator2 implements TypeEvaluator {
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Float start = (Float) startValue;
        Float end = (Float) endValue;
        return start + fraction * (end - start);
    }
}
