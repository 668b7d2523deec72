/*
 * Registry that keeps only AudioEffectOperation tasks, paired with SyncOverlayContext.
 */
package app.ui;

public final class ExportTaskRegistry extends SyncTaskRegistry<AudioEffectOperation, SyncOverlayContext> {
    public ExportTaskRegistry() {
        super(AudioEffectOperation.class);
    }
}
