/*
 * Holds one mutable, process-wide switch that starts out enabled.
 */
package app.ui;

public final class SocialTabSwitches {
    public static boolean enabled = true;
}
