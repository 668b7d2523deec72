/*
 * Holds one global, mutable on/off flag that defaults to false.
 */
package app.ui;

public final class FlagState6 {
    public static boolean enabled;
}
