/*
 * Registry that keeps only EditPageCallback tasks, paired with SyncOverlayContext.
 */
package app.ui;

public final class OverlayTaskRegistry extends SyncTaskRegistry<EditPageCallback, SyncOverlayContext> {
    public OverlayTaskRegistry() {
        super(EditPageCallback.class);
    }
}
