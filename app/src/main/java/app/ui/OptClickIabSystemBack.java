/*
 * Holds opt_click_iab_system_back as a boolean fixed at class initialization.
 */
package app.ui;

public final class OptClickIabSystemBack {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "opt_click_iab_system_back", true, false);
}
