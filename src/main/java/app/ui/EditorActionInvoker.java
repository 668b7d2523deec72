/*
 * Turns the IME Next or Done action on an input into a call of the watcher's onAction, passing the
 * field's text.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionInvoker implements TextView.OnEditorActionListener {

    public final EditTextWatcher2 target;

    public EditorActionInvoker(EditTextWatcher2 target) {
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Masking with 255 keeps only the action bits. 5 is Next and 6 is Done; any other action
        // returns false and is left to default handling.
        if ((actionId & 255) != 5 && (actionId & 255) != 6) {
            return false;
        }
        EditTextWatcher2 watcher = this.target;
        // The text is read through TextUtils6.readEncodedText with an AccessToken; String.valueOf
        // turns a null result into "null".
        watcher.onAction.invoke(String.valueOf(TextUtils6.readEncodedText(watcher.input,
                new AccessToken("dzBzEhBdJtlOISBjEMiYl7YnP6npqRx5IUVgNRcq1INtnpI4kQtY+l+UDGvoZXXBfpb52QL3CVtEXBbtzpEpe1mopKXjp35k4bJfqUUM8F/uK/c84rKK9z4bjxmUeq3=",
                        null))));
        return true;
    }
}
