/*
 * Reads apm_block_detect_force_close once during class initialization, so enabled then stays fixed
 * for the process.
 */
package app.ui;

public final class ApmBlockDetectCloseFlag {
    public static final boolean enabled;

    static {
        boolean value = SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "apm_block_detect_force_close", true, false);
        enabled = value;
    }
}
