/*
 * Reads the AME launch pre-optimization switch on every call, with false as the last argument.
 */
package app.ui;

public final class AmeLaunchPreOptFlag {
    public static final boolean isAmeEnableLaunchPreOptEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "ame_enable_launch_pre_opt",
                true,
                false
        );
    }
}
