/*
 * Blends two matrices for an animator by interpolating each of their nine values linearly, and
 * returns the same reused Matrix instance on every call.
 */
package app.ui;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator3 implements TypeEvaluator<Matrix> {

    public final float[] currentValues = new float[9];
    public final float[] endValues = new float[9];
    public final Matrix result = new Matrix();

    public MatrixEvaluator3() {
    }

    @Override
    public Matrix evaluate(final float fraction, final Matrix start, final Matrix end) {
        start.getValues(currentValues);
        end.getValues(endValues);
        for (int i = 0; i < endValues.length; i++) {
            // endValues doubles as the output buffer and is refilled from end on each call; with
            // fraction 0.25, a start value of 2 and an end value of 6 give 3.
            endValues[i] = currentValues[i] + (endValues[i] - currentValues[i]) * fraction;
        }
        result.setValues(endValues);
        return result;
    }
}
