/*
 * When run, copies the avatar editor's current model into the controller's avatar session, if that
 * session exists. It then removes itself from the avatar editor's consumers, even when the session
 * was null.
 */
package app.ui;

public final class ConsumerRemoveTask extends BaseEditTask {
    public final PreviewExportController owner;

    public ConsumerRemoveTask(PreviewExportController this$0) {
        this.owner = this$0;
        super();
    }

    @Override
    public final void run() {
        PreviewExportController previewExportController = this.owner;
        PlayerSession3 playerSession3 = previewExportController.avatarSession;
        if (playerSession3 != null) {
            playerSession3.setModel(previewExportController.avatarEditor.getModel());
        }
        this.owner.avatarEditor.removeConsumer(this);
    }
}
