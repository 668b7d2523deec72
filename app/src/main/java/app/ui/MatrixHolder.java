/*
 * Abstract base holding one public, mutable Matrix for subclasses.
 */
package app.ui;

import android.graphics.Matrix;

public abstract class MatrixHolder {
    public Matrix matrix;
}
