/*
 * Compares the text length before and after each edit of the PIN EditText. A shorter text reports
 * onDelete to the view's callback, and a longer one clears a visible error message.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class PinTextWatcher implements TextWatcher {
    public final PinInputView pinInputView;
    public int lastLength;

    public PinTextWatcher(PinInputView pinInputView) {
        this.pinInputView = pinInputView;
    }

    public final void afterTextChanged(Editable s) {
        int length = s != null ? s.length() : 0;
        // For example, "123" to "12" gives 2 < 3, so onDelete fires. An edit that keeps the same
        // length triggers neither branch.
        if (length < this.lastLength) {
            PinCallback callback = this.pinInputView.getCallback();
            if (callback != null) {
                callback.onDelete();
            }
        }

        if (length > this.lastLength) {
            MessageView errorView = this.pinInputView.getPipoPinErrorMessageFromXml();
            if (errorView.getVisibility() == View.VISIBLE) {
                errorView = this.pinInputView.getPipoPinErrorMessageFromXml();
                if (errorView != null) {
                    errorView.setMessage("");
                }
            }
        }

    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Records the length before the edit, for afterTextChanged to compare against.
        this.lastLength = s != null ? s.length() : 0;
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
