/*
 * Handles pinch zoom for an image view kept in a shared zoom state. On begin, it chooses the pivot
 * per axis. That is the view centre when the state's pivot limit is set and smaller than the view
 * size, otherwise the gesture focus mapped back through the inverted view matrix. Each scale step
 * multiplies the stored scale, floors it at 0.5, applies it to both axes, notifies the zoom
 * callback and clamps the translation into the state's bounds. On end, a scale under 1 resets the
 * state, and a scale over 2.5 animates back to 2.5.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import kotlin.Pair;

public final class ImageScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final ZoomableImageState owner;

    public ImageScaleListener(ZoomableImageState state) {
        this.owner = state;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        owner.scale *= scaleGestureDetector.getScaleFactor();
        ZoomableImageState state = owner;
        // The 0.5 floor lets the image shrink below 1 during the pinch; onScaleEnd then resets it.
        state.scale = Math.max(0.5f, state.scale);
        View view = state.imageView;
        ViewHelper.prepareView(view);
        view.setScaleX(state.scale);
        View view2 = state.imageView;
        ViewHelper.prepareView(view2);
        view2.setScaleY(state.scale);
        if (state.zoomCallback != null) {
            state.zoomCallback.onScale(state.scale);
        }
        ZoomableImageState state2 = owner;
        float translationX = state2.imageView.getTranslationX();
        float translationY = state2.imageView.getTranslationY();
        Pair<PointF, PointF> bounds = state2.getBounds();
        // The bounds pair may come in either order, so the smaller value is always passed as the
        // lower limit. For example, bounds x of 40 and -40 clamp a translation of 60 to 40.
        float clampedX = bounds.getFirst().x < bounds.getSecond().x ? MathUtils.clamp(translationX, bounds.getFirst().x, bounds.getSecond().x) : MathUtils.clamp(translationX, bounds.getSecond().x, bounds.getFirst().x);
        float clampedY = bounds.getFirst().y < bounds.getSecond().y ? MathUtils.clamp(translationY, bounds.getFirst().y, bounds.getSecond().y) : MathUtils.clamp(translationY, bounds.getSecond().y, bounds.getFirst().y);
        View view3 = state2.imageView;
        ViewHelper.prepareView(view3);
        view3.setTranslationX(clampedX);
        View view4 = state2.imageView;
        ViewHelper.prepareView(view4);
        view4.setTranslationY(clampedY);
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        float limitX;
        Pair<Float, Float> pivotLimits = owner.getPivotLimits();
        if (pivotLimits != null) {
            limitX = pivotLimits.getFirst().floatValue();
        } else {
            limitX = -1.0f;
        }
        Pair<Float, Float> pivotLimits2 = owner.getPivotLimits();
        float limitY;
        if (pivotLimits2 != null) {
            limitY = pivotLimits2.getSecond().floatValue();
        } else {
            limitY = -1.0f;
        }
        ZoomableImageState state = owner;
        float focusX = scaleGestureDetector.getFocusX();
        float focusY = scaleGestureDetector.getFocusY();
        // Map the focus point into the view's untransformed coordinates
        float[] fArray = new float[]{focusX, focusY};
        Matrix viewMatrix = state.imageView.getMatrix();
        Matrix inverseMatrix = new Matrix();
        // A singular matrix, such as one with scale 0, cannot be inverted, so the unmapped focus
        // is used instead.
        if (viewMatrix.invert(inverseMatrix)) {
            inverseMatrix.mapPoints(fArray);
        }
        float localFocusX = fArray[0];
        float localFocusY = fArray[1];
        // -1 stands for a missing limit, so a null pair always falls through to the focus-based
        // pivot.
        if (limitX != -1.0f && limitX < owner.imageView.getWidth()) {
            View view = owner.imageView;
            view.setPivotX(view.getWidth() / 2.0f);
        } else {
            owner.imageView.setPivotX(localFocusX);
        }
        if (limitY != -1.0f && limitY < owner.imageView.getHeight()) {
            View view2 = owner.imageView;
            view2.setPivotY(view2.getHeight() / 2.0f);
        } else {
            owner.imageView.setPivotY(localFocusY);
        }
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        ZoomableImageState state = owner;
        if (state.scale < 1.0f) {
            state.reset();
        } else if (state.scale > 2.5f) {
            // The stored scale is set at once, before the 150 ms animation finishes.
            state.scale = 2.5f;
            state.imageView.animate().scaleX(2.5f).scaleY(2.5f).setDuration(150).setInterpolator(new DecelerateInterpolator()).start();
        }
    }
}
