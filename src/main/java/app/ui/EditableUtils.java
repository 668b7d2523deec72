/*
 * Returns whether an Editable's text has length zero after a0.LJJZZI transforms it; a null
 * editable throws.
 */
package app.ui;

import android.text.Editable;

import kotlin.text.a0;

public final class EditableUtils {

    public static boolean isBlank(Editable editable) {
        String text = editable.toString();
        CharSequence trimmed = a0.LJJZZI(text);
        String str = trimmed.toString();
        boolean empty = str.length() == 0;
        return empty;
    }
}
