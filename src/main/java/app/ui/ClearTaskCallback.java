/*
 * Subscribes to an image data source and calls TaskCleaner.clear on the stored request once the
 * task either finishes or is cancelled.
 */
package app.ui;

public final class ClearTaskCallback extends DataSubscriberBase<Void> {

    public final PendingRequest target;

    public ClearTaskCallback(PendingRequest provider) {
        this.target = provider;
    }

    @Override
    public final void onTaskDone(ImageDataSource<Void> dataSource) {
        TaskCleaner.clear(this.target);
    }

    @Override
    public final void onTaskCancelled(ImageDataSource<Void> dataSource) {
        TaskCleaner.clear(this.target);
    }
}
