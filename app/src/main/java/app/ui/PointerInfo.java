/*
 * Captures from a MotionEvent the action index and the id of the pointer at that index.
 */
package app.ui;

import android.view.MotionEvent;

public final class PointerInfo {
    public int actionIndex = -1;
    public int pointerId = -1;

    public PointerInfo(MotionEvent event) {
        this.pointerId = event.getPointerId(event.getActionIndex());
        this.actionIndex = event.getActionIndex();
    }
}
