/*
 * Animates an ImageView between two matrices by running a 0-to-1 ValueAnimator whose updates go to
 * MatrixUpdateListener. It also offers interpolateMatrix to blend two matrices entry by entry.
 */
package app.ui;

import app.anim.EndCallbackAdapter;
import app.anim.MatrixUpdateListener;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

public final class MatrixAnimator {

    public static final int DEFAULT_VALUE = 0;

    public static void animateMatrix(ImageView imageView, Matrix startMatrix, Matrix endMatrix, long duration, Function0 onEnd, int mask) {
        // Mask bit 8 replaces the given duration with 300 ms; bit 16 picks the default
        // interpolator, otherwise null, which ValueAnimator treats as linear.
        long durationMs = (mask & 8) != 0 ? 300L : duration;
        Interpolator interpolator = (mask & 16) != 0 ? InterpolatorFactory3.defaultInterpolator() : null;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMs);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new MatrixUpdateListener(startMatrix, endMatrix, imageView, 9));
        animator.addListener(new EndCallbackAdapter(onEnd, 44));
        animator.start();
    }

    /**
     * 矩阵插值（9元素线性插值）
     */
    public static Matrix interpolateMatrix(float progress, Matrix start, Matrix end) {
        float[] startValues = new float[9];
        float[] endValues = new float[9];
        float[] intermediateValues = new float[9];
        start.getValues(startValues);
        end.getValues(endValues);
        int index = 0;
        do {
            // All nine entries, the perspective ones included, are blended linearly: a scale going
            // from 1 to 3 at progress 0.5 gives 2.
            intermediateValues[index] = startValues[index] + (endValues[index] - startValues[index]) * progress;
        } while (++index < 9);
        Matrix resultMatrix = new Matrix();
        resultMatrix.setValues(intermediateValues);
        return resultMatrix;
    }
}
