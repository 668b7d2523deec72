/*
 * Shows or hides the given TextView depending on whether the watched text is empty. It acts only
 * after each edit completes, and the two earlier callbacks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class ClearButtonVisibilityWatcher implements TextWatcher {
    public final TextView textView;

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        TextView view;
        int visibility;
        // Null or zero-length text chooses 8 and any other text chooses 0, so even a single space
        // counts as content.
        if (editable == null || editable.length() == 0) {
            view = this.textView;
            visibility = 8;
        } else {
            view = this.textView;
            visibility = 0;
        }
        ViewVisibilityHelper.setVisibility(view, visibility);
    }

    public ClearButtonVisibilityWatcher(TextView textView) {
        this.textView = textView;
    }
}
