/*
 * Reads optimize_delay_ug_main_act_helper_3880 once during class initialization, and enabled stays
 * fixed for the process.
 */
package app.ui;

public final class DelayUgMainActHelperFlag {
    public static final boolean enabled;

    static {
        boolean value = SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "optimize_delay_ug_main_act_helper_3880", true, false);
        enabled = value;
    }
}
