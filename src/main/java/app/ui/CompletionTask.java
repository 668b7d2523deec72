/*
 * When run, copies the preview editor's current model into the controller's preview session.
 * Nothing happens while that session is null.
 */
package app.ui;

public final class CompletionTask extends BaseEditTask {
    public final PreviewExportController owner;

    public CompletionTask(PreviewExportController this$0) {
        this.owner = this$0;
        super();
    }

    @Override
    public final void run() {
        PreviewExportController previewExportController = this.owner;
        PlayerSession3 playerSession3 = previewExportController.previewSession;
        if (playerSession3 != null) {
            playerSession3.setModel(previewExportController.previewEditor.getModel());
        }
    }
}
