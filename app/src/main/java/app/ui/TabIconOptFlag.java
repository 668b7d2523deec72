/*
 * Holds the optimize_tab_icon_opt_4310 boolean setting, read once at class initialization.
 */
package app.ui;

public final class TabIconOptFlag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(
            31744, 2, "optimize_tab_icon_opt_4310", true, false);
}
