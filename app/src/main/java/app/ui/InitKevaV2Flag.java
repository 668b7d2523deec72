/*
 * Value is fixed when the class initializes and never re-read afterwards.
 */
package app.ui;

public final class InitKevaV2Flag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "optimize_initkeva_v2", true, false);
}
