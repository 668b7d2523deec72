/*
 * Per-gesture fling state for a FlingHeaderLayout: active pointer, down and last coordinates, an
 * on-demand VelocityTracker and the maximum fling velocity from ViewConfiguration. Fields are set
 * here only by the constructor and obtainTracker.
 */
package app.ui;

import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public final class FlingTrackerC {
    /**
     * -1 stands for no tracked pointer, the value of MotionEvent.INVALID_POINTER_ID.
     */
    public int activePointerId = -1;
    public float downX;
    public float downY;
    public final FlingHeaderLayout host;
    public float lastX;
    public float lastY;
    public final float maxVelocity;
    public VelocityTracker tracker;

    public FlingTrackerC(FlingHeaderLayout flingHeaderLayout) {
        this.host = flingHeaderLayout;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(flingHeaderLayout.getContext());
        viewConfiguration.getScaledMinimumFlingVelocity();
        // Maximum fling speed in pixels per second, scaled for the screen's density.
        this.maxVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
    }

    public final VelocityTracker obtainTracker() {
        VelocityTracker velocityTracker = this.tracker;
        // Returns the stored tracker when present; otherwise obtains one and keeps it for later
        // calls.
        if (velocityTracker != null) {
            return velocityTracker;
        }
        VelocityTracker obtain = VelocityTracker.obtain();
        this.tracker = obtain;
        return obtain;
    }
}
