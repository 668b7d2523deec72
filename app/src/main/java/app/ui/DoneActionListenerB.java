package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class DoneActionListenerB implements TextView.OnEditorActionListener {
    public static final DoneActionListenerB INSTANCE = new DoneActionListenerB();

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the Done action is consumed, and other actions fall through to default
        // handling.
        return actionId == EditorInfo.IME_ACTION_DONE;
    }
}
