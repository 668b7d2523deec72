/*
 * Checks whether an inclusive range of characters in a CharSequence is made only of ASCII letters,
 * or of ASCII letters and digits, within a length range. DomainLabel builds its label shape tests
 * on these checks.
 */
package app.ui;

public final class CharClassUtil {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Both bounds are inclusive: start 2 and end 4 give length 3. If end is past the text the
     * method returns false instead of throwing, and every character from start to end must pass
     * isLetter.
     */
    public static boolean isLetterRun(int start, int end, CharSequence text, int minLength, int maxLength) {
        if (end >= text.length()) {
            return false;
        } else {
            int length = (end - start) + 1;
            if (length < minLength || length > maxLength) {
                return false;
            }
            while (start <= end) {
                if (!isLetter(text.charAt(start))) {
                    return false;
                }
                start++;
            }
            return true;
        }
    }

    /**
     * Works like isLetterRun, except that each character may also be an ASCII digit '0' to '9'.
     */
    public static boolean isAlphanumericRun(int start, int end, CharSequence text, int minLength, int maxLength) {
        if (end >= text.length()) {
            return false;
        } else {
            int length = (end - start) + 1;
            if (length < minLength || length > maxLength) {
                return false;
            }
            while (start <= end) {
                char charAt = text.charAt(start);
                if (!isLetter(charAt) && (charAt < '0' || charAt > '9')) {
                    return false;
                }
                start++;
            }
            return true;
        }
    }

    /**
     * Only ASCII 'a' to 'z' and 'A' to 'Z' count as letters, so accented or other Unicode letters
     * return false.
     */
    public static boolean isLetter(char c) {
        if (c >= 'a') {
            if (c > 'z') {
                return false;
            }
            return true;
        } else if (c < 'A' || c > 'Z') {
            return false;
        } else {
            return true;
        }
    }
}
