/*
 * Default TouchSlopListener for BasePager: it ignores events, accepts every direction, and treats
 * a move as a drag when it is mostly horizontal and longer than the pager's flingDistance.
 */
package app.ui;

import android.view.MotionEvent;

public final class DragHelper implements TouchSlopListener {
    public final BasePager pager;

    @Override
    public void handleTouchEvent(MotionEvent event) {
        // no-op
    }

    public DragHelper(BasePager pager) {
        this.pager = pager;
    }

    @Override
    public boolean isScrollingDirection(float deltaX, int directionMask) {
        return true;
    }

    @Override
    public boolean isDragging(float deltaX, float deltaY) {
        return Math.abs(deltaX) > ((float) pager.flingDistance) && Math.abs(deltaX) > Math.abs(deltaY);
    }
}
