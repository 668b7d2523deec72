/*
 * Provides two string checks that apply the same test: true only for a non-null string with at
 * least one character.
 */
package app.ui;

public final class StringUtils2 {
    public static final boolean isNonEmpty(String text) {
        if (text == null || text.length() <= 0) {
            return false;
        }
        return true;
    }

    public static final boolean isNotNullOrEmpty(String text) {
        if (text == null || text.length() <= 0) {
            return false;
        }
        return true;
    }
}
