/*
 * Static helpers around one shared MatrixPool4. obtainMatrix and copyMatrix take matrices from it,
 * recycleMatrix puts them back, and getScaleXY reads two scale entries. A matrix passed to
 * recycleMatrix is reset only when a later obtainMatrix or copyMatrix takes it out again.
 */
package app.ui;

import android.graphics.Matrix;

public final class MatrixUtils5 {
    public static final MatrixPool4 matrixPool;
    public static final RectFPool2 rectFPool;

    public static Matrix obtainMatrix() {
        return (Matrix) matrixPool.acquire();
    }

    // Returns {scaleX, scaleY} of the matrix.
    public static float[] getScaleXY(Matrix matrix) {
        if (matrix != null) {
            float[] values = new float[9];
            matrix.getValues(values);
            // Indices 0 and 4 are Matrix.MSCALE_X and MSCALE_Y in the row-major 3x3 value array; a
            // null matrix yields {0, 0}.
            return new float[]{values[0], values[4]};
        }
        return new float[2];
    }

    public static void recycleMatrix(Matrix matrix) {
        MatrixPool4 pool = matrixPool;
        if (matrix != null) {
            // Keeps at most maxSize (16) recycled matrices; any extra matrix is dropped and left
            // to the garbage collector. The matrix is stored without a reset.
            if (pool.pool.size() < pool.maxSize) {
                pool.pool.offer(matrix);
            }
        }
    }

    public static Matrix copyMatrix(Matrix matrix) {
        Matrix acquire = (Matrix) matrixPool.acquire();
        if (matrix != null) {
            // With a null source the result stays at identity, because acquire returns either a
            // new matrix or a reset one.
            acquire.set(matrix);
        }
        return acquire;
    }

    static {
        // Both pools are built in the static initializer, so they exist before any helper runs.
        MatrixPool4 matrixPool2 = new MatrixPool4();
        matrixPool = matrixPool2;
        rectFPool = new RectFPool2();
    }
}
