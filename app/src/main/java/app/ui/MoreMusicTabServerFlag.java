/*
 * True when disable_more_music_tab_server reads true or pageLoader is true; the setting is read
 * even when pageLoader alone decides.
 */
package app.ui;

public final class MoreMusicTabServerFlag {
    public static boolean isEnabled(boolean pageLoader) {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "disable_more_music_tab_server", true, true) || pageLoader;
    }
}
