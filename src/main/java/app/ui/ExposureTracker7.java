/*
 * Holds the state for tracking exposure on a SwipeFlingRecyclerView: the callbacks, the last
 * exposure time, and a scroll listener and delayed task that both point back to this tracker.
 */
package app.ui;

import app.tasks.TaskRunnable;

public final class ExposureTracker7 {
    public ExposureCallbacksB callbacks;
    public long lastExposureTime = -1;
    /**
     * Built during field initialisation, so it refers to this tracker while callbacks and
     * recyclerView are still null.
     */
    public final MultiScrollListener3 scrollListener = new MultiScrollListener3(this, 22);
    public final TaskRunnable delayedRunnable = new TaskRunnable(this, 142);
    public SwipeFlingRecyclerView recyclerView;
}
