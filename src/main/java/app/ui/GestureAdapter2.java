/*
 * Gives RecordGestureHandler default answers: most callbacks return false or do nothing, so a
 * subclass overrides only the gestures it handles. Four callbacks (scale begin, single-tap
 * confirm, fling and rotation begin) return true only when the runtime object is also an
 * AppContextHolder8. Those subclasses can therefore claim these gestures without overriding them.
 * reset is final and empty, so no subclass can hook into it.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import gesture.GestureEvent;

import adapter.AppContextHolder8;

public abstract class GestureAdapter2 implements RecordGestureHandler {
	@Override
	public final void reset() {
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		return false;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		// The instanceof test runs on the runtime subclass, so the same base code answers true for
		// AppContextHolder8 handlers and false for all others.
		return this instanceof AppContextHolder8;

	}

	@Override
	public boolean onScaleStep(float value) {
		return false;
	}

	@Override
	public boolean shouldHandleTouch(MotionEvent event) {
		return false;
	}

	@Override
	public boolean isScaleAllowed() {
		return false;
	}

	@Override
	public boolean isRotationAllowed() {
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return this instanceof AppContextHolder8;

	}

	@Override
	public boolean onZoom(float value) {
		return false;
	}

	@Override
	public boolean onPanBegin(GestureEvent event) {
		return false;
	}

	@Override
	public boolean onPanUpdate(GestureEvent event, float dx, float dy) {
		return false;
	}

	@Override
	public void onPanEnd(GestureEvent event) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Same instanceof test as the other claiming callbacks; both events and the velocities are
		// ignored.
		return this instanceof AppContextHolder8;
	}

	@Override
	public boolean onRotationBegin(RotationGestureDetector detector) {
		return this instanceof AppContextHolder8;

	}

	@Override
	public boolean onRotationEnd(float angle) {
		return false;
	}
}
