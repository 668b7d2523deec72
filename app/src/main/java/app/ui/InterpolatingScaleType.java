/*
 * Blends two scale types. Each one is evaluated into the caller's matrix, its nine values are
 * copied out, and the two sets are mixed linearly by progress, so 0 gives the start matrix and 1
 * the end matrix. Each side uses its own fixed rect when one was given and otherwise the rect
 * passed in. progress is a mutable public field, and getState reports it boxed.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class InterpolatingScaleType implements ScaleType, StatefulItem {
    public final ScaleType endType;
    public final Rect fromRect;
    /**
     * Blend factor. It starts at 0, which yields the pure start matrix until it is changed.
     */
    public float progress;
    public final float[] startValues = new float[9];
    public final ScaleType startType;
    public final Rect toRect;
    public final float[] tempValues = new float[9];
    public final float[] endValues = new float[9];

    public InterpolatingScaleType(ScaleType startType, ScaleType endType, Rect fromRect, Rect toRect) {
        this.startType = startType;
        this.endType = endType;
        this.fromRect = fromRect;
        this.toRect = toRect;
    }

    @Override
    public final Matrix getScaleMatrix(float focusX, float focusY, int childWidth, int childHeight, Rect rect, Matrix matrix) {
        Rect startRect = this.fromRect == null ? rect : this.fromRect;
        Rect endRect = this.toRect == null ? rect : this.toRect;
        // Both evaluations write into the same caller matrix, so each result must be copied out
        // before the next call overwrites it.
        this.startType.getScaleMatrix(focusX, focusY, childWidth, childHeight, startRect, matrix);
        matrix.getValues(this.startValues);
        this.endType.getScaleMatrix(focusX, focusY, childWidth, childHeight, endRect, matrix);
        matrix.getValues(this.endValues);
        // All nine entries are interpolated element by element, perspective entries included. For
        // example, start scale 1 and end scale 3 at progress 0.25 give 1.5.
        for (int i = 0; i < 9; i++) {
            this.tempValues[i] = (this.startValues[i] * (1.0f - this.progress)) + (this.endValues[i] * this.progress);
        }
        matrix.setValues(this.tempValues);
        return matrix;
    }

    @Override
    public final Object getState() {
        return Float.valueOf(this.progress);
    }

    @Override
    public final String toString() {
        return ViewUtils5.formatString("InterpolatingScaleType(%s (%s) -> %s (%s))", new Object[]{String.valueOf(this.startType), "null", String.valueOf(this.endType), "null"});
    }
}
