/*
 * Holds per-gesture fling state for an AnchorPanelView3: the active pointer, down and last
 * positions, a lazily created VelocityTracker and the platform's maximum fling velocity. Within
 * this class only the constructor and obtainTracker assign fields.
 */
package app.ui;

import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public final class FlingTracker {
    /**
     * -1 marks no active pointer, the same value as MotionEvent.INVALID_POINTER_ID.
     */
    public int activePointerId = -1;
    public float downX;
    public float downY;
    public final AnchorPanelView3 host;
    public float lastX;
    public float lastY;
    public final float maxVelocity;
    public VelocityTracker tracker;

    public FlingTracker(AnchorPanelView3 view) {
        this.host = view;
        ViewConfiguration config = ViewConfiguration.get(view.getContext());
        config.getScaledMinimumFlingVelocity();
        // Scaled for screen density, in pixels per second.
        this.maxVelocity = config.getScaledMaximumFlingVelocity();
    }

    public final VelocityTracker obtainTracker() {
        // Created on first call and reused afterwards; null until then.
        VelocityTracker vt = this.tracker;
        if (vt == null) {
            vt = VelocityTracker.obtain();
            this.tracker = vt;
        }
        return vt;
    }
}
