/*
 * Hides the soft keyboard when the IME Done action fires on a text field, and consumes that
 * action. One shared INSTANCE serves every field because the listener keeps no state.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class HideKeyboardOnDoneListener implements TextView.OnEditorActionListener {
    public static final HideKeyboardOnDoneListener INSTANCE = new HideKeyboardOnDoneListener();

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning false leaves other actions to default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // "input_method" is the input method service name, the same as
        // Context.INPUT_METHOD_SERVICE.
        InputMethodManager inputMethodManager = (InputMethodManager) ViewUtils5.getSystemService(textView.getContext(), "input_method");
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
        }
        // Returning true marks Done as handled, even when no input method was active.
        return true;
    }
}
