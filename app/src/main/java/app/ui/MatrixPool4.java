/*
 * Supplies android.graphics.Matrix objects to ObjectPool8, creating new ones on demand and
 * resetting pooled ones to identity before they are reused.
 */
package app.ui;

import android.graphics.Matrix;

public final class MatrixPool4 extends ObjectPool8 {
    @Override
    public final Object createInstance() {
        return new Matrix();
    }

    @Override
    public final Object resetInstance(Object o) {
        Matrix matrix = (Matrix) o;
        // A null entry taken from the queue is replaced by a new matrix, so acquire never returns
        // null.
        if (matrix == null) {
            return new Matrix();
        }
        matrix.reset();
        return matrix;
    }
}
