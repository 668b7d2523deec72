/*
 * Holds the optimize_kevaio flag, read once from the primary settings provider when the class is
 * initialized.
 */
package app.ui;

public final class KevaIoConfig {
    public static final boolean kevaIoOpt = SettingsManager2.getPrimaryProvider().getBoolean(31744, "optimize_kevaio", true, false);
}
