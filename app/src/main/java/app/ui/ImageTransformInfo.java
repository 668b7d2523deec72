/*
 * Holds one image transform entry: a type label, an index, a float array and a Matrix.
 */
package app.ui;

import android.graphics.Matrix;

public final class ImageTransformInfo {
    public String type;
    public int index;
    public final float[] values;
    public final Matrix matrix;

    public ImageTransformInfo(String type, int index, float[] values, Matrix matrix) {
        this.type = "other";
        this.index = -1;
        this.type = type;
        this.index = index;
        // The array is cloned, so later edits by the caller do not reach values, but the matrix is
        // kept by reference.
        this.values = values != null ? values.clone() : null;
        this.matrix = matrix;
    }
}
