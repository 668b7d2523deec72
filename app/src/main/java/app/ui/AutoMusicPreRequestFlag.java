/*
 * Returns the auto_music_reduce_pre_request boolean from the primary settings provider on each
 * call.
 */
package app.ui;

public final class AutoMusicPreRequestFlag {
    public static boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "auto_music_reduce_pre_request", true, false);
    }
}
