/*
 * Records the id of the pointer that triggered a MotionEvent's current action.
 */
package app.ui;

import android.view.MotionEvent;

public final class PointerIdSnapshot {
    public int pointerId = -1;

    public PointerIdSnapshot(MotionEvent event) {
        this.pointerId = event.getPointerId(event.getActionIndex());
        event.getActionIndex();
    }
}
