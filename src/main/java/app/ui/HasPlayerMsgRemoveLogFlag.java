/*
 * Reads optimize_hasplayermsg_remove_log_opt_3870 once during class initialization, and enabled
 * stays fixed for the process.
 */
package app.ui;

public final class HasPlayerMsgRemoveLogFlag {
    public static final boolean enabled;

    static {
        boolean value = SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "optimize_hasplayermsg_remove_log_opt_3870", true, false);
        enabled = value;
    }
}
