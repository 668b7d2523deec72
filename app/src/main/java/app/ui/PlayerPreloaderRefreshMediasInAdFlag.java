/*
 * True only when the integer setting player_preloader_refresh_medias_in_ad equals 1, so 0 or 2
 * leave it false.
 */
package app.ui;

public final class PlayerPreloaderRefreshMediasInAdFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0,
                "player_preloader_refresh_medias_in_ad", true) == 1;
    }
}
