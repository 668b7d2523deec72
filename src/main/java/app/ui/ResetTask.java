/*
 * Edit task whose reset refreshes the caption bar state of the editor scene passed in at
 * construction.
 */
package app.ui;

public final class ResetTask extends BaseEditTask {
    public final EditToolbarScene2 editor;

    public ResetTask(EditToolbarScene2 editToolbarScene2) {
        this.editor = editToolbarScene2;
    }

    @Override
    public final void reset() {
        this.editor.updateCaptionBarState();
    }
}
