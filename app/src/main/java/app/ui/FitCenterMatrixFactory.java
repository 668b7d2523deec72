/*
 * Builds a matrix that scales a rectangle uniformly about its own center and then moves that
 * center onto the center of an image rectangle.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public final class FitCenterMatrixFactory implements MatrixFactory {
    @Override
    public final Matrix createMatrix(Rect imageRectInView, RectF newSize) {
        Matrix matrix = new Matrix();
        float scaleWidth = newSize.width() / imageRectInView.width();
        float scaleHeight = newSize.height() / imageRectInView.height();
        // The scale is the reciprocal of the smaller ratio. For an image 200x100 and newSize
        // 400x400, the ratios are 2 and 4, so the scale is 1/2 = 0.5.
        float scale = 1.0f / (scaleWidth > scaleHeight ? scaleHeight : scaleWidth);
        matrix.setScale(scale, scale, newSize.centerX(), newSize.centerY());
        matrix.postTranslate(imageRectInView.centerX() - newSize.centerX(), imageRectInView.centerY() - newSize.centerY());
        return matrix;
    }
}
