/*
 * Holds a single shared integer constant whose value is zero.
 */
package app.ui;

public final class AdConstants2 {
    public static final int ZERO = 0;
}
