/*
 * Editor action handler that emits a keyboard confirm for the bound text field on selected IME
 * actions, then returns consumeEvent to say whether the action was handled.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class EditorActionListener6 implements TextView.OnEditorActionListener {
    public final boolean enabled;
    public final KeyboardHelper3 keyboardHelper;
    public final EditText editText;
    public final boolean consumeEvent;

    public EditorActionListener6(boolean z, KeyboardHelper3 keyboardHelper3, EditText editText2, boolean z2) {
        this.enabled = z;
        this.keyboardHelper = keyboardHelper3;
        this.editText = editText2;
        this.consumeEvent = z2;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // When disabled, no confirm is emitted and returning false lets the default editor action
        // run.
        if (!this.enabled) {
            return false;
        }
        // Ids 2 to 6 are EditorInfo's Go, Search, Send, Next and Done actions; any other id still
        // returns consumeEvent, but without a confirm.
        if (i == 2 || i == 3 || i == 4 || i == 5 || i == 6) {
            EditText editText2 = this.editText;
            KeyboardHelper3.emitKeyboardConfirm(editText2);
        }
        return this.consumeEvent;
    }
}
