/*
 * Interpolates a pair of numbers one component at a time for Android property animations, through
 * one shared instance.
 */
package app.ui;

import android.animation.TypeEvaluator;

import kotlin.Pair;

public final class PairFloatEvaluator implements TypeEvaluator {
    public static final PairFloatEvaluator INSTANCE = new PairFloatEvaluator();

    @Override
    public final Object evaluate(float fraction, Object start, Object end) {
        Pair startPair = (Pair) start;
        Pair endPair = (Pair) end;
        // Each component is start + fraction * (end - start). For example, start (0, 10) and end
        // (100, 20) at fraction 0.25 give (25, 12.5).
        if (startPair != null && endPair != null) {
            float first = ((Number) startPair.getFirst()).floatValue()
                    + (fraction * (((Number) endPair.getFirst()).floatValue() - ((Number) startPair.getFirst()).floatValue()));
            float second = ((Number) startPair.getSecond()).floatValue()
                    + (fraction * (((Number) endPair.getSecond()).floatValue() - ((Number) startPair.getSecond()).floatValue()));
            return new Pair(first, second);
        }
        // If either end is null, the result is (0, 0) rather than an exception.
        return new Pair(0.0F, 0.0F);
    }
}
