package app.ui;

import android.view.MotionEvent;

/**
 * Delegates touch events to a TouchDispatcher.
 * Implements TouchSlopListener with {@code return false} stubs for drag/scroll queries.
 */
public final class DelegatingTouchListener implements TouchSlopListener {

    public final TouchDispatcher dispatcher;

    public DelegatingTouchListener(TouchDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * Both slop queries always return false whatever the input, so only handleTouchEvent does any
     * work.
     */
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
        // Every event is forwarded unchanged to the dispatcher.
        dispatcher.dispatchTouchEvent(event);
    }
}
