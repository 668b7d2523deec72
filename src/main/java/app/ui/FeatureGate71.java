/*
 * Reports enabled when the static flag or DebugLog3.isEnabled() is true.
 */
package app.ui;

public final class FeatureGate71 {
    public static boolean enabled = true;

    public static final boolean isEnabled() {
        return enabled || app.ui.DebugLog3.isEnabled();
    }
}
