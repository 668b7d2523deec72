/*
 * Edit-action listener that forwards to an auto-save draft component. Cancel and complete both
 * reset and sync it, while discard removes its tracked stickers and then disables it.
 */
package app.ui;

public final class EditorActionListener3 implements EditActionListener {
    public final EditAutoSaveDraftComponent editorPage;

    public EditorActionListener3(EditAutoSaveDraftComponent editorPage) {
        this.editorPage = editorPage;
    }

    @Override
    public final void onCancel() {
        editorPage.resetAndSync();
    }

    @Override
    public final void onDiscard() {
        editorPage.removeTrackedStickers();
        editorPage.setEnabled(false);
    }

    @Override
    public final void onComplete() {
        editorPage.resetAndSync();
    }
}
