/*
 * Receives touch gestures: pointer tracking phases with an int array, rotation, fling, pan,
 * scroll, scale and zoom, taps, down and up, and raw touch events. Besides these event callbacks
 * it declares the boolean queries isScaleAllowed, isRotationAllowed and shouldHandleTouch, plus
 * reset.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import qon.GestureEvent;

public interface RecordGestureHandler {
    void onTrackStart(MotionEvent motionEvent, int[] iArr);

    void onTrackEnd(MotionEvent motionEvent, int[] iArr);

    void onTrackPointerChange(MotionEvent motionEvent, int[] iArr);

    void onTrackUpdate(MotionEvent motionEvent, int[] iArr);

    void onTrackCancel(MotionEvent motionEvent, int[] iArr);

    /**
     * GestureLayoutRotationAdapter calls onRotationBegin with the detector, then onRotate and
     * onRotationEnd with the angle in radians from RotationGestureDetector.getRotation.
     */
    boolean onRotationEnd(float f);

    boolean onRotate(float f);

    boolean onRotationBegin(RotationGestureDetector rotationGestureDetector);

    boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2);

    boolean onPanBegin(GestureEvent gestureEvent);

    boolean onPan(GestureEvent gestureEvent, float f, float f2);

    void onPanEnd(GestureEvent gestureEvent);

    boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2);

    boolean isScaleAllowed();

    boolean isRotationAllowed();

    void onTouchEvent(MotionEvent motionEvent);

    boolean shouldHandleTouch(MotionEvent motionEvent);

    boolean onSingleTapUp(MotionEvent motionEvent);

    boolean onSingleTapConfirmed(MotionEvent motionEvent);

    boolean onUp(MotionEvent motionEvent);

    boolean onDown(MotionEvent motionEvent);

    boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector);

    boolean onScale(ScaleGestureDetector scaleGestureDetector);

    boolean onZoom(float f);

    void reset();
}
