/*
 * Watcher for a lockable edit text. After each change it keeps the text within three lines and 50
 * chars, puts the cursor back at the end after a trim and stores the resulting wrapped line count
 * in WrappedLineCountHolder. On every change it also re-centers the hint with an offset of 10.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EditTextLengthWatcher implements TextWatcher {
    public final EditText editText;

    public EditTextLengthWatcher(ModeLockedEditText modeLockedEditText) {
        this.editText = modeLockedEditText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (EditTextLineUtils.truncateLongText(this.editText, 3)) {
            EditText target = this.editText;
            // Trimming replaces the text, which resets the cursor, so the cursor is moved back to
            // the end.
            target.setSelection(ApiCallHooks.getEditTextText(target, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUPDAF066IbW2yRJJJGPjS58Uvl43U=", null)).length());
        }
        WrappedLineCountHolder.wrappedLineCount = EditTextLineUtils.countLines(this.editText, this.editText.getMaxWidth());
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        StickerGeometry.centerHint(this.editText, 10.0d);
    }
}
