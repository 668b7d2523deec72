/*
 * Holds one global mutable switch, off from class load until code sets it.
 */
package app.ui;

public final class DebugFlags15 {
    public static boolean enabled = false;
}
