/*
 * Shared mutable static logging settings: enabled starts true, lastTime starts at -1.
 */
package app.ui;

public final class AppLogConfig {
    public static boolean enabled = true;
    public static long lastTime = -1L;
    public static boolean pending;
    public static String tag;
}
