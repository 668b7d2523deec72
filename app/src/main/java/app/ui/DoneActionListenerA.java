package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class DoneActionListenerA implements TextView.OnEditorActionListener {
    public static final DoneActionListenerA INSTANCE = new DoneActionListenerA();

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning true consumes Done, and other actions get default handling.
        return actionId == EditorInfo.IME_ACTION_DONE;
    }
}
