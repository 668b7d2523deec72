/*
 * Holds the optimize_downgrade_mfpubassem long setting, read once at class initialization.
 */
package app.ui;

public final class MfPubAssemConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_downgrade_mfpubassem", 31744, 2, -1L, true);
}
