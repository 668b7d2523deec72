/*
 * Holds one boolean switch read once from the primary settings provider.
 */
package app.ui;

public final class BootFinishTaskConfig {
    public static final boolean reportBootfinishTaskEnabled = SettingsProvider.getPrimaryProvider().getBoolean(31744, "report_bootfinish_task", true, false);
}
