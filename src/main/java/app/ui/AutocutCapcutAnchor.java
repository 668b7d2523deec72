/*
 * True only when the integer disable_show_autocut_capcut_anchor equals 1; unset (0) or other
 * values give false.
 */
package app.ui;

public final class AutocutCapcutAnchor {
    public static final boolean isAutocutCapcutAnchorHidden() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "disable_show_autocut_capcut_anchor", true) == 1;
    }
}
