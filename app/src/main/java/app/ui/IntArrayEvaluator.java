/*
 * Interpolates int arrays slot by slot for property animations, moving each value linearly from
 * start to end by fraction f.
 */
package app.ui;

import android.animation.TypeEvaluator;

public final class IntArrayEvaluator implements TypeEvaluator<int[]> {
    @Override
    public final int[] evaluate(float f, int[] start, int[] end) {
        int length = start.length;
        int[] result = new int[length];
        for (int i = 0; i < length; i++) {
            int startValue = start[i];
            // The cast truncates toward zero: start 10, end 20, f 0.55 gives 15.5, stored as 15.
            result[i] = (int) (startValue + (f * (end[i] - startValue)));
        }
        return result;
    }
}
