/*
 * Reads the browser-setting-to-security switch on every call, passing false as the final
 * getBoolean argument.
 */
package app.ui;

public final class BrowserSecurityFlag {
    public static final boolean isBrowserSettingToSecurityEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "enable_browser_setting_to_security",
                true,
                false
        );
    }
}
