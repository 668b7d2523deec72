/*
 * Static final, so the setting is read once and kept for the process lifetime.
 */
package app.ui;

public final class KevaSpOptimizeFlag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "optimize_kevasp", true, false);
}
