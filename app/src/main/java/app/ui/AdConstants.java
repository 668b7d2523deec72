/*
 * Holds a single integer constant whose value is zero.
 */
package app.ui;

public final class AdConstants {
    public static final int DEFAULT_VALUE = 0;
}
