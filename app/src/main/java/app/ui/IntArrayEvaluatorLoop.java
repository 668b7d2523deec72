/*
 * Blends two int arrays for animations, moving each element linearly by fraction f between its
 * start and end values.
 */
package app.ui;

import android.animation.TypeEvaluator;

public final class IntArrayEvaluatorLoop implements TypeEvaluator<int[]> {
    @Override
    public final int[] evaluate(float f, int[] start, int[] end) {
        int length = start.length;
        int[] result = new int[length];
        for (int i = 0; i <= length - 1; i++) {
            int startValue = start[i];
            // Truncation toward zero: start 20, end 10, f 0.55 gives 14.5, stored as 14.
            result[i] = (int) (startValue + ((end[i] - startValue) * f));
        }
        return result;
    }
}
