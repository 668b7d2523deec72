/*
 * Lets the scheduler ask whether to dispatch, for a timeout, and whether a scene is active.
 */
package app.ui;

public interface TaskDispatchPolicy {
    public boolean shouldDispatch();

    public long getTimeoutMillis();

    public boolean isSceneActive();
}
