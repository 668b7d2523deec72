/*
 * Reads optimize_remove_account_session_receiver_opt once during class initialization, with true
 * as the final argument.
 */
package app.ui;

public final class RemoveAccountSessionReceiverFlag {
    public static final boolean enabled;

    static {
        boolean value = SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "optimize_remove_account_session_receiver_opt", true, true);
        enabled = value;
    }
}
