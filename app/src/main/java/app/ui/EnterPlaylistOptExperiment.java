/*
 * Reads the integer experiment value keyed "enter_playlist_aweme_opt_exp" from the primary
 * settings provider.
 */
package app.ui;

public final class EnterPlaylistOptExperiment {
    public static int getOptEnabled() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "enter_playlist_aweme_opt_exp", true);
    }
}
