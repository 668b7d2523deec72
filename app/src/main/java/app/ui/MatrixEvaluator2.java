/*
 * Blends two 3x3 matrices entry by entry at a given fraction. Each call returns the same
 * resultMatrix instance, so a caller that keeps a result must copy it before the next evaluate
 * call overwrites it.
 */
package app.ui;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

/**
 * Interpolates every value of two matrices; the returned matrix is reused between calls.
 */
public final class MatrixEvaluator2 implements TypeEvaluator {
    public final float[] startValues;
    public final float[] endValues;
    public final Matrix resultMatrix;

    public MatrixEvaluator2() {
        this.startValues = new float[9];
        this.endValues = new float[9];
        this.resultMatrix = new Matrix();
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Matrix startMatrix = (Matrix)startValue;
        Matrix endMatrix = (Matrix)endValue;
        startMatrix.getValues(this.startValues);
        endMatrix.getValues(this.endValues);
        int i = 0;
        float[] endVals;
        do {
            endVals = this.endValues;
            float endVal = endVals[i];
            float startVal = this.startValues[i];
            // The blend is written back into endValues, which is safe because getValues refills
            // both arrays on every call. Example: fraction 0.25 with start 0 and end 8 gives 0 + 8
            // × 0.25 = 2.
            endVals[i] = startVal + (endVal - startVal) * fraction;
        } while (++i < 9);

        this.resultMatrix.setValues(endVals);
        return this.resultMatrix;
    }
}
