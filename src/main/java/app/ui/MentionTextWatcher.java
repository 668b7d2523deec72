/*
 * Watcher whose only work is checking each edit for a single typed '@'; the other two callbacks do
 * nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class MentionTextWatcher implements TextWatcher {
    public final EditorHandle host;

    public MentionTextWatcher(EditorHandle host) {
        this.host = host;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // count == 1 limits the check to a single inserted char, and start indexes that char in
        // the new text.
        if (count == 1 && !TextUtils.isEmpty(charSequence) && '@' == String.valueOf(charSequence).charAt(start)) {
            this.host.getClass();
        }
    }
}
