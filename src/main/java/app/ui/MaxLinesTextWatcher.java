/*
 * Watcher that keeps a search field at three lines or fewer. After a change that leaves more than
 * three lines, it caps the text at 150 chars, drops one more char and any trailing high
 * surrogates, writes the text back and puts the cursor at the end. It then stores the line count
 * in LineCountHolder, and on every change it re-centers the hint with no offset.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class MaxLinesTextWatcher implements TextWatcher {
    public final EditText editText;

    public MaxLinesTextWatcher(SearchEditText searchEditText) {
        this.editText = searchEditText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        EditText target = this.editText;
        if (target != null) {
            CharSequence charSequence = ApiCallHooks.getEditTextText(target, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmnYJbP0HxrPah5xMPTV/JolMnC3GIt2Qychq2+8uTDJ0RpSV0UAh7MDG8lGTzzLivhVG0VWrB/Y3VosTPd5nFKxea6aA==", null));
            // Only text that wraps past three lines is trimmed; length alone never starts a trim.
            if (charSequence != null && charSequence.length() != 0 && target.getLineCount() > 3) {
                String text = ApiCallHooks.getEditTextText(target, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmnYJbP0HxrPah5xMPTV/JolMnC3GIt2Qychq2+8uTDJ0RpSV0UAh7MDG8lGTzzLivhVG0VWrB/Y3VosTPd5nFKxea6aA==", null)).toString();
                if (text.length() >= 150) {
                    text = text.substring(0, 150);
                }
                // Example: 200 chars become 150 and then 149, while 60 chars on four lines become
                // 59. setText re-enters this watcher, so trimming can repeat one char at a time
                // until the text fits.
                String substring = text.substring(0, text.length() - 1);
                int index = substring.length() - 1;
                // Drop trailing high surrogates so no half pair is left
                while (index >= 0 && Character.isHighSurrogate(substring.charAt(index))) {
                    substring = substring.substring(0, index);
                    index--;
                }
                target.setText(substring);
                target.setSelection(ApiCallHooks.getEditTextText(target, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmnYJbP0HxrPah5xMPTV/JolMnC3GIt2Qychq2+8uTDJ0RpSV0UAh7MDG8lGTzzLivhVG0VWrB/Y3VosTPd5nFKxea6aA==", null)).length());
            }
        }
        // Read after any trim, so the stored count matches the text left in the field.
        LineCountHolder.lineCount = this.editText.getLineCount();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        StickerGeometry.centerHint(this.editText, 0.0d);
    }
}
