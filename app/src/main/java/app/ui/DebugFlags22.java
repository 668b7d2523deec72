/*
 * Holds two static switches that count as on only when both are set.
 */
package app.ui;

public final class DebugFlags22 {
    public static boolean enabled;
    public static boolean forceEnabled;

    public static boolean isEnabled() {
        return enabled && forceEnabled;
    }
}
