/*
 * Global switch read through isEnabled, which reports only enabled, never overridden; both flags
 * start false.
 */
package app.ui;

public final class FeatureToggle {
    public static boolean enabled = false;
    public static boolean overridden = false;

    public static boolean isEnabled() {
        return enabled;
    }
}
