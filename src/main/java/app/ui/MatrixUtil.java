/*
 * Keeps shared pools of Matrix and RectF objects, with helpers to read a matrix's diagonal scale
 * and to fit an image rectangle into a view. A recycled object goes back to its pool only while
 * the pool's list is below maxSize, so extras are dropped. A Matrix is obtained through the Matrix
 * pool.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.LinkedList;

/**
 * 矩阵对象池
 *
 */
public final class MatrixUtil {
    public static final MatrixPool2 matrixPool = new MatrixPool2();
    public static final RectFPool rectFPool = new RectFPool();

    public static Matrix obtainMatrix() {
        return matrixPool.obtain();
    }

    public static void recycleRectF(RectF object) {
        if (((LinkedList) rectFPool.pool).size() < rectFPool.maxSize) {
            ((LinkedList) rectFPool.pool).offer(object);
        }
    }

    /**
     * A null matrix is ignored rather than pooled.
     */
    public static void release(Matrix object) {
        if (object != null) {
            if (((LinkedList) matrixPool.pool).size() < matrixPool.maxSize) {
                ((LinkedList) matrixPool.pool).offer(object);
            }
        }
    }

    /**
     * Returns entries 0 and 4 of the matrix as {x, y}; both stay 0 for a null matrix.
     */
    public static float[] getMatrixScale(Matrix transform) {
        float[] scales = new float[2];
        if (transform != null) {
            float[] matrixValues = new float[9];
            transform.getValues(matrixValues);
            scales[0] = matrixValues[0];
            scales[1] = matrixValues[4];
        }
        return scales;
    }

    // fit Center 在 ImageView 不变形的条件下居中显示图片 (图片的 W/H 比与 imageView 的 W/H 比那个大，就表示需要适应哪个边)
    public static void fitCenter(Matrix outTransform, RectF imageBounds, RectF viewBounds) {
        float scale;
        float offsetX = 0.0F;
        float offsetY = 0.0F;
        // Compares aspect ratios by cross-multiplying. A 200x100 image in a 100x100 view gives
        // 20000 > 10000, so scale = 100/100 = 1 and offsetX = (100 - 200) * 0.5 = -50.
        if (imageBounds.width() * viewBounds.height() > viewBounds.width() * imageBounds.height()) {
            scale = viewBounds.height() / imageBounds.height();
            offsetX = (viewBounds.width() - imageBounds.width() * scale) * 0.5F;
        } else {
            scale = viewBounds.width() / imageBounds.width();
            offsetY = (viewBounds.height() - imageBounds.height() * scale) * 0.5F;
        }
        outTransform.setScale(scale, scale);
        outTransform.postTranslate(offsetX, offsetY);
    }
}
