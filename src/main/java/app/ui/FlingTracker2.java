/*
 * Holds the setup for tracking fling velocity: the context, the adapter stored as the callback,
 * the default estimator and listener, and tracking fields that start out unset.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;

public final class FlingTracker2 {
    public final Context context;
    public final VelocityCallback callback;
    public final VelocityEstimator estimator;
    public final VelocityListener listener;
    public int activePointerId;
    public int minVelocity;
    public int maxVelocity;
    public float lastVelocity;
    public VelocityTracker velocityTracker;
    public final int[] velocityRange;

    /**
     * Callers supply only the context and adapter; the estimator and listener are always the
     * default implementations.
     */
    public FlingTracker2(Context context, VelocityTrackerAdapter param) {
        DefaultVelocityEstimator estimator = new DefaultVelocityEstimator();
        DefaultVelocityListener listener = new DefaultVelocityListener();
        this.activePointerId = MotionEvent.INVALID_POINTER_ID;
        this.minVelocity = -1;
        this.maxVelocity = -1;
        // velocityRange starts as {Integer.MAX_VALUE, 0}, while velocityTracker and lastVelocity
        // keep their Java defaults, null and 0.
        this.velocityRange = new int[]{Integer.MAX_VALUE, 0};
        this.context = context;
        this.callback = param;
        this.estimator = estimator;
        this.listener = listener;
    }
}
