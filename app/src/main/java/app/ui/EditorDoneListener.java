/*
 * Consumes only the keyboard's Done action and lets every other editor action fall through to
 * default handling.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public static final EditorDoneListener INSTANCE = new EditorDoneListener();

    public EditorDoneListener() {
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // Returning true marks the Done action as handled, so the view takes no further default
        // action for it.
        return actionId == EditorInfo.IME_ACTION_DONE;
    }
}
