/*
 * Converts an android.graphics.Matrix 3x3 transform into the 16-float column-major array OpenGL
 * expects, leaving z unchanged.
 */
package app.ui;

import android.graphics.Matrix;

public final class MatrixUtils2 {
    // Converts a 3x3 android Matrix into a column-major 4x4 GL matrix.
    public static float[] toGlMatrix(Matrix matrix) {
        // A null matrix yields null, not an identity array.
        if (matrix == null) return null;
        float[] values = new float[9];
        matrix.getValues(values);
        float f0 = values[0], f1 = values[1], f2 = values[2], f3 = values[3], f4 = values[4], f5 = values[5], f6 = values[6], f7 = values[7], f8 = values[8];
        // getValues is row-major, so transposing puts translation at indices 12 and 13:
        // translate(10, 20) gives 10 and 20 there.
        float[] glMatrix = {f0, f3, 0.0f, f6, f1, f4, 0.0f, f7, 0.0f, 0.0f, 1.0f, 0.0f, f2, f5, 0.0f, f8};
        return glMatrix;
    }
}
