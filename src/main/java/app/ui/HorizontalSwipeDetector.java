/*
 * Decides whether a touch movement counts as a horizontal swipe against a shared slop threshold.
 */
package app.ui;

import android.view.MotionEvent;

public class HorizontalSwipeDetector implements TouchSlopListener {
    @Override
    public void handleTouchEvent(MotionEvent motionEvent) {
    }

    @Override
    public boolean isScrollingDirection(float f, int i) {
        throw null;
    }

    @Override
    public boolean isHorizontalSwipe(float f, float f2) {
        // Horizontal travel must pass the slop and also beat the vertical travel. With slop 10,
        // dx=-30 and dy=12 gives true.
        return Math.abs(f) > TouchSlopListener.slop && Math.abs(f) > Math.abs(f2);
    }
}
