/*
 * Holds the boolean setting optimize_skipfcprestore, read once in the field initializer and
 * constant afterward.
 */
package app.ui;

public final class OptimizeSkipFcpRestoreFlag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "optimize_skipfcprestore", true, false);
}
