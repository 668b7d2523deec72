/*
 * Adapter that reports every invisible event to its ExposeCallback as not exposed, ignoring the
 * duration.
 */
package app.ui;

public final class ConditionalVisibilityCallback implements CellTrackerHelper {
    public final ExposeCallback handler;

    @Override
    public void onInvisible(long duration) {
        handler.onExposeChanged(false);
    }

    public ConditionalVisibilityCallback(ExposeCallback handler) {
        super();
        this.handler = handler;
    }
}
