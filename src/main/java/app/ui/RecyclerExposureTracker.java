/*
 * Holds the state for tracking exposure on a RecyclerView: callbacks, the last exposure time, and
 * a scroll listener and delayed task that both refer back to this tracker.
 */
package app.ui;

import app.tasks.TaskRunnable;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerExposureTracker {
    public ExposureCallbacks2 callbacks;
    public long lastExposureTime = -1;
    /**
     * Created during field initialisation, so callbacks and recyclerView are still null at that
     * point.
     */
    public final MultiScrollListener3 scrollListener = new MultiScrollListener3(this, 18);
    public final TaskRunnable delayedRunnable = new TaskRunnable(this, 77);
    public RecyclerView recyclerView;
}
