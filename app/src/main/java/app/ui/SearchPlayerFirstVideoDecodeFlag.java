/*
 * Reads search_player_first_video_decode_opt into cachedValue on first call, with -1 meaning
 * unread, and reports true only for 1.
 */
package app.ui;

public final class SearchPlayerFirstVideoDecodeFlag {
    public static int cachedValue = -1;

    public static final boolean isEnabled() {
        // A negative stored value keeps this check true, so the setting is read again on each
        // call.
        if (cachedValue < 0) {
            cachedValue = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "search_player_first_video_decode_opt", true);
        }
        return cachedValue == 1;
    }
}
