/*
 * Applies pinch scaling to a matrix owned by this listener, around the gesture focus, and logs
 * each step with the trace id. Scaling is applied when the current scale lies strictly between 0.2
 * and 4. It is also applied when the scale lies outside that range and the factor moves it back
 * toward the range.
 */
package app.ui;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

public final class MatrixScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public int traceId = -1;
    public float minScale = 0.2f;
    public float maxScale = 4.0f;
    public Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];

    public MatrixScaleListener(int id) {
        this.traceId = id;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        matrix.getValues(matrixValues);
        // Index 0 is Matrix.MSCALE_X, used here as the current scale.
        float currentScale = matrixValues[0];

        // Example: at 5.0 a factor of 0.9 is applied but 1.1 is ignored. One step from 3.9 by 1.2
        // can still overshoot past 4.
        if ((currentScale > maxScale && scaleFactor < 1.0f)
            || currentScale < minScale && scaleFactor > 1.0f
            || currentScale < maxScale && currentScale > minScale) {
            matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
        }

        TraceLogger3.log(2, traceId, "TR_TouchScaler",
            StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder()
                .append("scaleFactor:").append(scaleFactor)
                .append(",curScale:").append(currentScale)));
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }
}
