/*
 * Base pinch listener that scales one view uniformly between 0.8 and 4 times, tracking the current
 * scale and whether it differs from 1. Subclasses decide how a gesture ends through resetToScale;
 * the lifecycle hooks here only log.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public abstract class PinchZoomListenerBase extends ScaleGestureListener {
    public final View gestureView;
    public final GestureScaleListener scaleListener;
    public final View scaledView;

    public boolean isScaled;
    public float currentScale;
    public float maxScale;
    public float minScale;
    /**
     * Enabled state of the gesture view at construction; resetPinch puts it back.
     */
    public final boolean wasEnabled;

    public abstract void resetToScale(boolean animate, GestureSource reason);

    public void onScaleChanged(float newScale) {
    }

    public void onDestroy() {
        Logger20.debug("LivePinch", "onDestroy");
    }

    public void onSplitScreenChanged(boolean isSplitScreen) {
        Logger20.debug("LivePinch", "onLandscapeSplitScreenEvent");
    }

    public void zoomToFill() {
        Logger20.debug("LivePinch", "setCurScaleToZoomFilled");
    }

    @Override
    public boolean onScale(ScrollEvent detector) {
        View view = scaledView;
        if (view != null) {
            // The scale step is the ratio of current to previous finger span, applied to the
            // stored scale and clamped. For example, scale 2 with spans 300 then 330 gives 2.2,
            // while 3.8 times 1.1 is held at 4. A zero previous span leaves the scale unchanged.
            float scaleFactor = detector.prevSpan > 0 ? detector.currSpan / detector.prevSpan : 1f;
            float newScale = MathUtils.clamp(currentScale * scaleFactor, minScale, maxScale);

            // A NaN result is neither applied to the view nor stored.
            if (!Float.isNaN(newScale)) {
                ViewUtils2.setScaleX(view, newScale);
                ViewUtils2.setScaleY(view, newScale);
                setCurrentScale(newScale);
            }
        }
        return true;
    }

    @Override
    public void onScaleBegin(ScrollEvent detector) {
        scaleListener.onScaleBegin();
        Logger20.debug("LivePinch", "PinchBegin");
    }

    public final void setCurrentScale(float newScale) {
        currentScale = newScale;
        // isScaled is exactly whether the scale differs from 1, and onScaleChanged lets subclasses
        // react to every change.
        isScaled = !(currentScale == 1f);
        onScaleChanged(newScale);
    }

    public void resetPinch(boolean animate, GestureSource reason) {
        resetToScale(animate, reason);

        View view = gestureView;
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
            if (viewGroup != null) {
                viewGroup.requestDisallowInterceptTouchEvent(false);
            }
        }

        gestureView.setEnabled(wasEnabled);
    }

    public PinchZoomListenerBase(View gestureView, View scaledView, GestureScaleListener scaleListener) {
        this.gestureView = gestureView;
        this.scaledView = scaledView;
        this.scaleListener = scaleListener;

        this.maxScale = 4f;
        this.minScale = 0.8f;
        this.currentScale = 1f;

        this.wasEnabled = gestureView.isEnabled();
    }
}
