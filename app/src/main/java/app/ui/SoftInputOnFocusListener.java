/*
 * Waits until the window holding a search field gains focus, then focuses the field and asks the
 * input method to show the keyboard.
 */
package app.ui;

import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public final class SoftInputOnFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final SearchEditText focusView;
    public final InputMethodManager inputMethodManager;

    public SoftInputOnFocusListener(SearchEditText searchEditText, InputMethodManager inputMethodManager) {
        this.focusView = searchEditText;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Removing itself first makes this run only on the first focus gain; focus losses are
            // ignored.
            this.focusView.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
            this.focusView.requestFocus();
            // With no input method manager the field still gets focus, but no keyboard request is
            // made.
            if (this.inputMethodManager != null) {
                this.inputMethodManager.showSoftInput(this.focusView, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
