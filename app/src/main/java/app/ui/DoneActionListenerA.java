package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class DoneActionListenerA implements TextView.OnEditorActionListener {
    public static final DoneActionListenerA INSTANCE = new DoneActionListenerA();

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE. Returning true consumes it, and other actions get
        // default handling.
        return actionId == 6;
    }
}
