/*
 * Interpolates between two matrices for a value animator by blending each of the nine entries
 * linearly, writing into reused arrays.
 */
package app.ui;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluatorAlt implements TypeEvaluator {
    public final float[] fromValues = new float[9];
    public final Matrix resultMatrix = new Matrix();
    public final float[] resultValues = new float[9];

    @Override
    public final Object evaluate(float fraction, Object matrix1, Object matrix2) {
        Matrix start = (Matrix) matrix1;
        Matrix end = (Matrix) matrix2;
        start.getValues(this.fromValues);
        end.getValues(this.resultValues);
        for (int i = 0; i < 9; i++) {
            float[] values = this.resultValues;
            values[i] = this.fromValues[i] + ((values[i] - this.fromValues[i]) * fraction);
        }
        // The same result matrix is returned on every call, so its contents change with the next
        // evaluate.
        this.resultMatrix.setValues(this.resultValues);
        return this.resultMatrix;
    }
}
