/*
 * Turns a boolean into "1" or "0", and an int into 1 only when it is positive, so 0 and -5 both
 * give 0.
 */
package app.ui;

public final class FlagUtils {
    public static final String boolToString(boolean z) {
        if (z) {
            return "1";
        }
        return "0";
    }

    public static final int positiveToFlag(int i) {
        return i > 0 ? 1 : 0;
    }
}
