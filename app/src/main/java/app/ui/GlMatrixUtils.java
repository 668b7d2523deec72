/*
 * Converts between Android's 3x3 graphics Matrix and the 16-float column-major matrices OpenGL
 * uses, and adjusts GL texture transforms. toGlMatrix and setMatrixValues are inverses over the
 * nine 2D entries, and the z axis stays identity. When SinkFlags.isPoolActive() is true,
 * createMatrix takes a pooled Matrix and setMatrixValues reuses one scratch array per thread.
 * scaleForAspect scales a GL matrix in place to fit an aspect ratio and to mirror it.
 */
package app.ui;

import android.graphics.Matrix;

public final class GlMatrixUtils {

    public static float[] identityMatrix() {
        return new float[]{
                1, 0, 0, 0,
                0, 1, 0, 0,
                0, 0, 1, 0,
                0, 0, 0, 1,
        };
    }

    /**
     * Column-major, so the last four values are the translation: y becomes 1 - y, which maps 0..1
     * texture coordinates onto themselves upside down.
     */
    public static float[] flipYMatrix() {
        return new float[]{
                1, 0, 0, 0,
                0, -1, 0, 0,
                0, 0, 1, 0,
                0, 1, 0, 1
        };
    }

    public static float[] toGlMatrix(Matrix matrix) {
        float[] value = new float[9];

        matrix.getValues(value);

        // GL stores columns, so the 3x3 row scaleX, skewX, transX lands in entries 0, 4 and 12,
        // and the perspective row goes to entries 3, 7 and 15.
        float[] glMatrix = new float[]{
                value[Matrix.MSCALE_X], value[Matrix.MSKEW_Y], 0, value[Matrix.MPERSP_0],
                value[Matrix.MSKEW_X], value[Matrix.MSCALE_Y], 0, value[Matrix.MPERSP_1],
                0, 0, 1, 0,
                value[Matrix.MTRANS_X], value[Matrix.MTRANS_Y], 0, value[Matrix.MPERSP_2],
        };

        return glMatrix;
    }

    /**
     * Per-thread scratch array reused by setMatrixValues while matrix pooling is active.
     */
    public static final ThreadLocal<float[]> scratchValues = new ThreadLocal<>();

    public static Matrix createMatrix(int type, float[] values) {
        Matrix matrix;
        if (SinkFlags.isPoolActive()) {
            matrix = SinkFlags.obtain(type, false, null);
        } else {
            matrix = new Matrix();
        }
        setMatrixValues(matrix, values);
        return matrix;
    }

    /**
     * values needs at least 16 floats in GL column-major order, and entries 0, 4 and 12 become the
     * first 3x3 row, which undoes toGlMatrix.
     */
    public static void setMatrixValues(Matrix matrix, float[] values) {
        float[] arr;
        if (SinkFlags.isPoolActive()) {
            // With pooling, the nine values go into one array per thread that each call
            // overwrites, so nothing is allocated.
            arr = scratchValues.get();
            if (arr == null) {
                arr = new float[9];
                scratchValues.set(arr);
            }
            arr[0] = values[0];
            arr[1] = values[4];
            arr[2] = values[12];
            arr[3] = values[1];
            arr[4] = values[5];
            arr[5] = values[13];
            arr[6] = values[3];
            arr[7] = values[7];
            arr[8] = values[15];
        } else {
            float[] ARRAY_9 = {
                    values[0], values[4], values[12],
                    values[1], values[5], values[13],
                    values[3], values[7], values[15]
            };
            arr = ARRAY_9;
        }
        matrix.setValues(arr);
    }

    public static void scaleForAspect(boolean fill, boolean mirrorH, boolean mirrorV, int viewW, int viewH, int videoW, int videoH, float[] matrix) {
        float scaleW;
        float scaleH;
        float sx = 1;
        float sy = 1;

        // Ratios are width over height, for example 1920x1080 video gives 1.78 and a 1000x1000
        // view gives 1.0, and a zero height gives infinity or NaN.
        float videoRatio = (float) videoW / videoH;
        float viewRatio = (float) viewW / viewH;

        // With fill and the example ratios the video is wider, so sy = 1.0 / 1.78 = 0.56, and
        // without fill the else branch gives sx = 1.78; only one axis gets a ratio.
        if (fill) {
            if (videoRatio > viewRatio) {
                scaleW = viewRatio / videoRatio;
                sy = scaleW;
            } else {
                scaleH = videoRatio / viewRatio;
                sx = scaleH;
            }
        } else {
            if (videoRatio < viewRatio) {
                scaleW = viewRatio / videoRatio;
                sy = scaleW;
            } else {
                scaleH = videoRatio / viewRatio;
                sx = scaleH;
            }
        }

        // Mirroring flips the sign of a factor and keeps its size.
        sx = sx * (mirrorH ? -1 : 1);
        sy = sy * (mirrorV ? -1 : 1);

        // Scales the caller's array in place; both steps scale a single axis, so doing x before y
        // gives the same result as the other order.
        android.opengl.Matrix.scaleM(matrix, 0, sx, 1, 1);
        android.opengl.Matrix.scaleM(matrix, 0, 1, sy, 1);
    }

}
