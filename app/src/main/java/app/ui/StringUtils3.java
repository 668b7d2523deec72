/*
 * Null-safe emptiness checks; a string made only of spaces counts as not empty.
 */
package app.ui;

public final class StringUtils3 {
    public static final boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** The same as isNullOrEmpty. */
    public static final boolean isEmpty(String str) {
        return isNullOrEmpty(str);
    }
}
