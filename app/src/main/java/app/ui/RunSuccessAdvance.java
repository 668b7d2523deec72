/*
 * Holds optimize_runsuccessadvance as a boolean that is read once at class initialization.
 */
package app.ui;

public final class RunSuccessAdvance {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "optimize_runsuccessadvance", true, false);
}
