/*
 * Inert TouchSlopListener: both drag and scroll queries answer false and touch events are dropped,
 * whereas DelegatingTouchListener forwards them to a dispatcher.
 */
package app.ui;

import android.view.MotionEvent;

/**
 * No-op TouchSlopListener — all methods return false / do nothing.
 */
public final class NoOpTouchListener8 implements TouchSlopListener {

    @Override
    public boolean isDragging(float deltaX, float velocity) {
        return false;
    }

    @Override
    public boolean isScrollingDirection(float deltaY, int direction) {
        return false;
    }

    @Override
    public void handleTouchEvent(MotionEvent event) {
    }
}
