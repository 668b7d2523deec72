/*
 * Consumes every motion event it is given by returning true, and reports the largest possible int
 * as its priority.
 */
package app.ui;

import android.view.MotionEvent;

public final class HighestPriorityTouchHandler extends GestureConsumer {

    public final int priority = Integer.MAX_VALUE;

    @Override
    public final boolean consumeMotionEvent(MotionEvent event) {
        return true;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }
}
