/*
 * Implements EffectParams.OnGestureListener so that no touch, tap, move, scale or rotation
 * callback acts. Each boolean callback returns false to report the event as unhandled, and each
 * void callback has an empty body. The constructor keeps a view and a Rect supplier for the
 * instance.
 */
package app.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function0;

import gesture.GestureEvent;

/**
 * Gesture listener that consumes no gestures.
 */
public final class ReviewGestureListener implements EffectParams.OnGestureListener {
    /**
     * Rect supplier taken at construction; the constructor stores it without calling it.
     */
    public final Function0<Rect> rectProvider;
    public final View view;

    /**
     * ServiceLocator30.context must be non-null before construction, because the resources lookup
     * dereferences it and a null context throws NullPointerException.
     */
    public ReviewGestureListener(View view, Function0<Rect> rectProvider) {
        this.view = view;
        ViewConfiguration.get(ServiceLocator30.context).getScaledPagingTouchSlop();
        ServiceLocator30.context.getResources().getDisplayMetrics();
        this.rectProvider = rectProvider;
    }

    @Override
    public final boolean onUp(MotionEvent motionEvent) {
        return false;
    }

    /**
     * Void callbacks such as onMoveEnd, onTouchEvent, onPointerDown and onPointerUp have nothing
     * to return and are left empty.
     */
    @Override
    public void onMoveEnd(GestureEvent ev) {
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onRotationEnd() {
        return false;
    }

    @Override
    public boolean onGestureFinished() {
        return false;
    }

    @Override
    public boolean onRotationChanged(float f) {
        return false;
    }

    /**
     * The move, scroll and fling callbacks ignore their deltas and velocities and return false.
     */
    @Override
    public boolean onMove(GestureEvent ev, float f, float f2) {
        return false;
    }

    @Override
    public boolean onScaleChanged(float f) {
        return false;
    }

    @Override
    public boolean onMoveBegin(GestureEvent ev) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
    }

    @Override
    public void onPointerDown(MotionEvent event) {
    }

    @Override
    public void onPointerUp(MotionEvent event) {
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        return false;
    }

    @Override
    public boolean onRotationBegin(float f) {
        return false;
    }

    /**
     * The rotation and scale detectors passed in are not queried, and both handlers return false.
     */
    @Override
    public boolean onRotate(RotationGestureDetector rotationGestureDetector) {
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return false;
    }
}
