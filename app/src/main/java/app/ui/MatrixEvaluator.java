/*
 * Blends two matrices entry by entry for a value animator, reusing its buffers and result matrix
 * instead of allocating on each frame.
 */
package app.ui;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {
    public final float[] fromValues = new float[9];
    public final Matrix resultMatrix = new Matrix();
    public final float[] resultValues = new float[9];

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Matrix start = (Matrix) startValue;
        Matrix end = (Matrix) endValue;
        start.getValues(this.fromValues);
        end.getValues(this.resultValues);
        for (int i = 0; i < 9; i++) {
            float[] fArr = this.resultValues;
            // Each entry is mixed linearly: fraction 0.25 with start 2 and end 10 gives 2 + 8 ×
            // 0.25 = 4.
            fArr[i] = this.fromValues[i] + ((fArr[i] - this.fromValues[i]) * fraction);
        }
        this.resultMatrix.setValues(this.resultValues);
        return this.resultMatrix;
    }
}
