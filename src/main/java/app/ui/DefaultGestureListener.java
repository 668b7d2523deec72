/*
 * Base listener that fixes the answers to several ExposureGestureListener callbacks. It claims
 * every down event, declines long press, scroll, rotation and rotation start, and does nothing on
 * scale end. Because these methods are final, subclasses cannot change them and supply only the
 * remaining callbacks.
 */
package app.ui;

import android.view.MotionEvent;

public abstract class DefaultGestureListener implements ExposureGestureListener {
    @Override
    public final boolean onDown() {
        return true;
    }

    @Override
    public final boolean onLongPress(MotionEvent e) {
        return false;
    }

    @Override
    public final void onScaleEnd() {
    }

    @Override
    public final boolean onScroll(float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final boolean onRotate(float angle) {
        return false;
    }

    @Override
    public final boolean onRotateBegin() {
        return false;
    }
}
