/*
 * Tests whether a character sequence is non-null and holds at least one character.
 */
package app.ui;

public final class CharSequenceUtils {
    public static final boolean isNotEmpty(CharSequence charSequence) {
        return !(charSequence == null || charSequence.length() == 0);
    }
}
