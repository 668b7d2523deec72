/*
 * Trims spaces in an AltEditText by deleting ranges from its live Editable, so the text object is
 * kept rather than replaced.
 */
package app.ui;

import android.text.Editable;

public final class EditTextTrimKt {
    // Strips leading spaces and all but one trailing space; clears the field if only spaces remain.
    public static final void trimWhitespace(AltEditText altEditText) {
        Editable editText = TextUtils6.getEditTextText(altEditText, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhidbMhcItHPj03ruksdkyR7nLnVMSGxw=", null));
        String obj = editText.toString();
        int length = obj.length();
        // With the skipEmptyTrim flag on, an already empty field is left untouched; with it off,
        // empty text falls through to setText("").
        if (((Boolean) FeatureFlags22.skipEmptyTrim.getValue()).booleanValue() && obj.length() == 0) {
            return;
        }
        int i = 0;
        while (true) {
            if (i >= length) {
                i = length;
                break;
            } else if (obj.charAt(i) != ' ') {
                break;
            } else {
                i++;
            }
        }
        int i2 = length;
        while (true) {
            if (i2 <= i) {
                break;
            } else if (obj.charAt(i2 - 1) != ' ') {
                break;
            } else {
                i2--;
            }
        }
        if (i < i2) {
            // Example: "  ab   " (length 7) gives i 2, i2 4 and i3 5, so indices 5 to 6 go first,
            // then 0 to 1, leaving "ab ". The tail is deleted first so the leading offsets stay
            // valid.
            int i3 = i2 + 1;
            if (i3 < length) {
                editText.delete(i3, length);
            }
            editText.delete(0, i);
            return;
        }
        altEditText.setText("");
    }
}
