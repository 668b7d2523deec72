/*
 * Defines the contract that turns a child size, a bounds rect and a focus point into a placement
 * matrix, and exposes shared singleton instances of the common scale types as constants.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;

public interface ScaleType {
    public static final CenterScaleType CENTER = CenterScaleType.INSTANCE;
    public static final CenterCropScaleType CENTER_CROP = CenterCropScaleType.INSTANCE;
    public static final CenterInsideScaleType CENTER_INSIDE = CenterInsideScaleType.INSTANCE;
    public static final FitBottomStartScaleType FIT_BOTTOM_START = FitBottomStartScaleType.INSTANCE;
    public static final FitCenterScaleType FIT_CENTER = FitCenterScaleType.INSTANCE;
    public static final FitEndScaleType FIT_END = FitEndScaleType.INSTANCE;
    public static final FitStartScaleType FIT_START = FitStartScaleType.INSTANCE;
    public static final FitXYScaleType FIT_XY = FitXYScaleType.INSTANCE;
    public static final FocusCropScaleType FOCUS_CROP = FocusCropScaleType.INSTANCE;

    /**
     * Every implementation shown writes into the given matrix and returns that same object rather
     * than a new one. focusX and focusY are used only by the focus-based types.
     */
    Matrix getScaleMatrix(float focusX, float focusY, int childWidth, int childHeight, Rect rect, Matrix matrix);
}
