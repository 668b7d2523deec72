/*
 * Callback that clears the pending flag of the caption editor's edit state, and does nothing when
 * that state is null.
 */
package app.ui;

public final class ResetFlagCallback implements ActionCallback9 {
    public final CaptionEditor host;

    public ResetFlagCallback(CaptionEditor captionEditor) {
        host = captionEditor;
    }

    @Override
    public void onEvent() {
        EditState3 editState = host.editState;
        if (editState != null) {
            editState.isPending = false;
        }
    }
}
