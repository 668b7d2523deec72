/*
 * Per-gesture fling state for a DragBehavior: pointer id, down and last coordinates, a
 * VelocityTracker made on demand and the maximum fling velocity from ViewConfiguration. Only the
 * constructor and obtainTracker set fields here.
 */
package app.ui;

import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public final class FlingTrackerB {
    /**
     * -1 means no pointer is tracked, matching MotionEvent.INVALID_POINTER_ID.
     */
    public int activePointerId = -1;
    public float downX;
    public float downY;
    public final DragBehavior host;
    public float lastX;
    public float lastY;
    public final float maxVelocity;
    public VelocityTracker tracker;

    public FlingTrackerB(DragBehavior dragBehavior) {
        this.host = dragBehavior;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(dragBehavior.getContext());
        viewConfiguration.getScaledMinimumFlingVelocity();
        // Density-scaled maximum fling speed, in pixels per second.
        this.maxVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
    }

    public final VelocityTracker obtainTracker() {
        VelocityTracker velocityTracker = this.tracker;
        // Reuses the tracker once obtained; the first call creates and stores it.
        if (velocityTracker != null) {
            return velocityTracker;
        }
        VelocityTracker obtain = VelocityTracker.obtain();
        this.tracker = obtain;
        return obtain;
    }
}
