/*
 * Reads one boolean setting from the primary settings provider once, when the class is
 * initialized, and keeps it in enabled.
 */
package app.ui;

public final class ColdBootAdaptationFlag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider().readBooleanFlag(31744, 2, "optimize_cold_boot_adapataion_opt", true, false);

    public ColdBootAdaptationFlag() {
    }
}
