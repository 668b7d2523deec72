/*
 * Fixed at class initialization: true only when pause_panel_enable is on and the app config is not
 * restricted; the config is consulted only if the setting is on.
 */
package app.ui;

public final class PausePanelEnabledFlag {

    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "pause_panel_enable", true, false) && !AppConfigHolder5.instance.getConfig().isRestricted();
    }
}
