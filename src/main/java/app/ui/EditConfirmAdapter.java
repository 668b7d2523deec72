/*
 * Handles the cutout panel's confirm and cancel buttons. Each first reports a click, with SAVE or
 * RESET, using the editor's publish model and main-track flag. Confirm then exits the session with
 * true, and cancel undoes the cutout edits.
 */
package app.ui;

public final class EditConfirmAdapter implements ToolbarCancelCallback {
    public final CutoutPanelContext editor;
    public final CutoutSessionHost host;

    @Override
    public final void onConfirm() {
        CutoutMobReporter.INSTANCE.reportCutoutPanelClick(this.editor.getPublishModel(), this.editor.inMainTrack, EditAction2.SAVE);
        this.host.exit(true);
    }

    @Override
    public final void onCancel() {
        CutoutMobReporter.INSTANCE.reportCutoutPanelClick(this.editor.getPublishModel(), this.editor.inMainTrack, EditAction2.RESET);
        // The reset only runs while the session is still open. After exit, the RESET click is
        // still reported but the panels are left untouched.
        if (!this.host.isExited()) {
            StrokePanel strokePanel = this.host.getStrokePanel();
            if (strokePanel != null) {
                // Resetting clears the stroke, turns chroma key off with COMMIT and no callback,
                // and turns auto cutout back on. Any panel the host does not provide is skipped.
                strokePanel.reset();
            }
            ChromaKeyPanelView chromaKeyPanel = this.host.getChromaKeyPanel();
            if (chromaKeyPanel != null) {
                chromaKeyPanel.setChromaKeyEnabled(false, CommitMode.COMMIT, null);
            }
            CutoutDataPanel dataPanel = this.host.getDataPanel();
            if (dataPanel != null) {
                dataPanel.setAutoCutout(true);
            }
        }
    }

    public EditConfirmAdapter(CutoutPanelContext cutoutPanelContext, CutoutSessionHost cutoutSessionHost) {
        this.editor = cutoutPanelContext;
        this.host = cutoutSessionHost;
    }
}
