/*
 * Process-wide switches held as mutable static booleans plus an int mode; the singleton instance
 * carries no state of its own.
 */
package app.ui;

public final class LiveSwitchFlags {
    public static final LiveSwitchFlags INSTANCE = new LiveSwitchFlags();
    public static boolean enabled;
    public static boolean initialized;
    public static boolean shown;
    public static boolean reported;
    public static boolean loaded;
    public static int mode;
}
