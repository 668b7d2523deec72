package app.ui;

public final class AutoCutTabUtils {

    /**
     * Returns true if the "autocut_enable_tab" setting is not 0.
     */
    public static boolean isAutoCutTabEnabled() {
        // Both checks read the same key with default 0, so an unset value disables both.
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "autocut_enable_tab", true) != 0;
    }

    /**
     * Returns true only when the "autocut_enable_tab" setting is 2.
     */
    public static boolean isAutoCutTabEnabledStrict() {
        // A value of 1 passes the check above but not this one.
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "autocut_enable_tab", true) == 2;
    }
}
