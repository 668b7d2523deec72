/*
 * Returns the boolean photo_auto_cut_switch_pop from the primary SettingsProvider, false when
 * unset.
 */
package app.ui;

public final class PhotoAutoCutSwitchPop {
    public static final boolean isPhotoAutoCutSwitchPopEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "photo_auto_cut_switch_pop", true, false);
    }
}
