/*
 * Cancel action that logs a "dispose" line and then disposes the task handed in at construction.
 */
package app.ui;

public final class AlbumAiContentCanceller implements CancelAction {
    public final Disposable disposable;

    public AlbumAiContentCanceller(DisposableTask disposableTask) {
        this.disposable = disposableTask;
    }

    @Override
    public final void cancel() {
        ToolsLog.info(AlbumAiCategory.TAG, "AlbumAiContentRepository", "dispose");
        this.disposable.dispose();
    }
}
