/*
 * Static helper that reports whether an integer type code is exactly 2.
 */
package app.ui;

public final class GuestTypeChecker {
    public static final boolean isModeTwo(int type) {
        return type == 2;
    }
}
