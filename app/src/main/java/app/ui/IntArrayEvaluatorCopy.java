/*
 * Interpolates int arrays for animations, placing each element at fraction f of the way from its
 * start value to its end value.
 */
package app.ui;

import android.animation.TypeEvaluator;

public final class IntArrayEvaluatorCopy implements TypeEvaluator<int[]> {
    @Override
    public final int[] evaluate(float f, int[] start, int[] end) {
        // Length comes from start only, so end needs at least as many elements.
        int length = start.length;
        int[] result = new int[length];
        for (int i = 0; i < length; i++) {
            int startValue = start[i];
            result[i] = (int) (startValue + (f * (end[i] - startValue)));
        }
        return result;
    }
}
