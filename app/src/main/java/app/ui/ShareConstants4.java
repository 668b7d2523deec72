/*
 * Holds one public integer constant whose value is zero.
 */
package app.ui;

public final class ShareConstants4 {
    public static final int DEFAULT_ZERO = 0;
}
