/*
 * Declares a single method that turns an integer rectangle and a float rectangle into a Matrix.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public interface MatrixFactory {
    Matrix createMatrix(Rect rect, RectF rectF);
}
