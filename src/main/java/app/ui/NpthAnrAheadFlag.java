/*
 * Reads the boolean "npth_init_anr_ahead" on every call through getBooleanValueWithType, passing
 * 2.
 */
package app.ui;

public final class NpthAnrAheadFlag {
    public static boolean isNpthAnrAhead() {
        return SettingsProvider.getPrimaryProvider().getBooleanValueWithType(0x7c00, 2, "npth_init_anr_ahead", true, false);
    }
}
