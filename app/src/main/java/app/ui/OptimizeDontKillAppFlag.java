/*
 * Holds the boolean setting optimize_dontkillapp, read once in the field initializer and constant
 * afterward.
 */
package app.ui;

public final class OptimizeDontKillAppFlag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "optimize_dontkillapp", true, false);
}
