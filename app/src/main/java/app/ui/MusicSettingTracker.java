/*
 * Sends one highlight music-setting click analytics event, built from the caller's extras plus the
 * click position and, when given, the music id and type.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MusicSettingTracker {

    public static final MusicSettingTracker INSTANCE = new MusicSettingTracker();

    public static void reportMusicSetting(String clickPosition, String musicId, String musicType, Map<String, String> extraEventArgs) {
        Map<String, String> params = new LinkedHashMap<>();
        // Extras are copied first, so an extra that uses one of the fixed keys below is
        // overwritten.
        params.putAll(extraEventArgs);
        params.put("click_position", clickPosition);
        if (musicId != null) {
            params.put("music_id", musicId);
        }
        if (musicType != null) {
            params.put("music_type", musicType);
        }
        EventTracker43.trackEvent("livesdk_highlight_music_setting_click", params);
    }
}
