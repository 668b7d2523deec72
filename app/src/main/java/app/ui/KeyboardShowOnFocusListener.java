/*
 * Shows the soft keyboard for an EditText once its window gains focus. HistorySearchKeyboardUtils
 * registers it on the root view's ViewTreeObserver when the window lacks focus. On the first focus
 * gain it unregisters itself and calls showSoftInput with SHOW_IMPLICIT; focus losses are ignored.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardShowOnFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final View rootView;
    public final EditText text;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Removed before the keyboard is shown, so later focus gains don't show it again and
            // the observer stops holding this listener.
            this.rootView.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
            EditText editText = this.text;
            ((InputMethodManager) ViewUtils5.getSystemService(editText.getContext(), "input_method")).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public KeyboardShowOnFocusListener(View view, EditText editText) {
        this.rootView = view;
        this.text = editText;
    }
}
