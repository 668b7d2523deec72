/*
 * Holds a single shared integer constant whose value is zero.
 */
package app.ui;

public final class FlagConstants {
    public static final int DEFAULT_VALUE = 0;
}
