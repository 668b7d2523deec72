/*
 * A null-safe check for a non-empty string: both null and zero-length input give false.
 */
package app.ui;

public final class StringUtils5 {
    public static final boolean isNotEmpty(String str) {
        boolean nonEmpty = false;
        if (str != null) {
            if (str.length() != 0) {
                nonEmpty = true;
            }
        }
        return nonEmpty;
    }
}
