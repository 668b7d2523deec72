/*
 * Limits an edit text to 50 characters by rolling back any change that would exceed that, keeping
 * the cursor in range. It also sets the alignment by whether text is present and refits the text
 * size on every change.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class MaxLengthTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * Text to restore on rollback; beforeTextChanged saves the pre-edit text whenever the coming
     * change would push the length past 50.
     */
    public String lastValidText;

    public MaxLengthTextWatcher(AltEditText editText) {
        this.editText = editText;
        this.lastValidText = "";
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        int length = editable != null ? editable.length() : 0;
        int selectionStart = this.editText.getSelectionStart();
        if (editable != null) {
            if (length > 50) {
                editable.replace(0, length, this.lastValidText);
                int length2 = this.lastValidText.length();
                // The cursor is clamped to the restored text. Example: pasting 5 characters into
                // 48 gives 53, which rolls back to 48, and a cursor at 53 moves to 48.
                if (selectionStart > length2) {
                    selectionStart = length2;
                }
                if (selectionStart < 0) {
                    selectionStart = 0;
                }
                try {
                    this.editText.setSelection(selectionStart);
                } catch (IndexOutOfBoundsException unused) {
                    this.editText.setSelection(length2);
                }
            } else {
                this.lastValidText = editable.toString();
            }
        }
        // Alignment 4 is TEXT_ALIGNMENT_CENTER for non-empty text, and 5 is
        // TEXT_ALIGNMENT_VIEW_START when the field is empty.
        this.editText.setTextAlignment(length > 0 ? 4 : 5);
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (charSequence != null && (charSequence.length() + i3) - i2 > 50) {
            this.lastValidText = charSequence.toString();
        }
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        StickerUpdater.fitTextSize(this.editText, 10.0);
    }
}
