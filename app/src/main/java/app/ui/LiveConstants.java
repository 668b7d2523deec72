/*
 * Holds a single shared integer constant whose value is zero.
 */
package app.ui;

public final class LiveConstants {
    public static final int DEFAULT_ZERO = 0;
}
