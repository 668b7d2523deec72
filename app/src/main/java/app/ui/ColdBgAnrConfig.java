/*
 * Holds the cold_bg_anr_opt flag, read once from the primary settings provider when the class is
 * initialized.
 */
package app.ui;

public final class ColdBgAnrConfig {
    public static final boolean coldBgAnrOpt = SettingsManager2.getPrimaryProvider().getBooleanExt(31744, 2, "cold_bg_anr_opt", true, false);
}
