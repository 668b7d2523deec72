/*
 * Turns pinch gestures into zoom calls on the owner's CameraController4.
 */
package app.ui;

import android.view.ScaleGestureDetector;

public final class PinchZoomListener3 implements ScaleGestureDetector.OnScaleGestureListener {

    public final CameraGestureController owner;

    public PinchZoomListener3(CameraGestureController owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on delivering onScale for this gesture.
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        // Span change in pixels since the previous event, positive when the fingers spread. The
        // controller's result tells the detector whether the event was handled.
        float speed = detector.getCurrentSpan() - detector.getPreviousSpan();
        return owner.cameraController4.onPinch(speed, detector.getScaleFactor());
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) { }
}
