/*
 * Sync task with three stages, each receiving the same EditModelHolder2 context.
 */
package app.ui;

public interface EditSyncTask extends SyncTask {
    void prepareSync(EditModelHolder2 syncContext);

    void renderSync(EditModelHolder2 syncContext);

    void render(EditModelHolder2 syncContext);
}
