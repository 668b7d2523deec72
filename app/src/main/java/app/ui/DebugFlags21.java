/*
 * Holds one global mutable flag, off until code sets it.
 */
package app.ui;

public final class DebugFlags21 {
    public static boolean enabled = false;
}
