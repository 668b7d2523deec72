/*
 * True only for a non-null string whose length lies within both inclusive bounds; with min 2 and
 * max 4, "abc" passes and "" fails.
 */
package app.ui;

public final class LengthRangeCheck {
    public static final boolean isLengthInRange(int minLength, int maxLength, String str) {
        return str != null && minLength <= str.length() && str.length() <= maxLength;
    }
}
