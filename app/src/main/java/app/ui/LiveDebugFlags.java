/*
 * Global mutable static switches shared process-wide, both false until something sets them.
 */
package app.ui;

public final class LiveDebugFlags {
    public static boolean enabled;
    public static boolean secondaryEnabled;

}
