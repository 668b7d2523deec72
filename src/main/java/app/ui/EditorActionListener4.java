/*
 * Handles the keyboard's editor action for the board item editor: the done action saves or
 * cancels, and any other action is left alone.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener4 implements TextView.OnEditorActionListener {
    public final BoardItemEditor editor;

    public EditorActionListener4(BoardItemEditor boardItemEditor) {
        this.editor = boardItemEditor;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is the IME "done" action
        if (i != 6) {
            // Returning false leaves other actions to the text view's default handling.
            return false;
        }
        BoardItemEditor boardItemEditor = this.editor;
        // canSave decides the outcome, so done never leaves the editor open in a state it cannot
        // save.
        if (boardItemEditor.canSave) {
            boardItemEditor.submit();
        } else {
            boardItemEditor.cancel();
        }
        // Returning true marks the done action as handled.
        return true;
    }
}
