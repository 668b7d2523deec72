/*
 * Returns start + fraction × (end − start) for Float values. For example, fraction 0.5 between 10
 * and 20 yields 15.
 */
package app.ui;

import android.animation.TypeEvaluator;

public final class FloatLerpEvaluator implements TypeEvaluator {
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Float start = (Float) startValue;
        Float end = (Float) endValue;
        return start + fraction * (end - start);
    }
}
