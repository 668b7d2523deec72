/*
 * Converts a LiveMode into a scene-name string, covering video, screen-record, third-party and
 * voice modes.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;

public final class LiveModeSceneName {
    public static final int DEFAULT_VALUE = 0;

    public static String sceneNameOf(LiveMode liveMode) {
        if (liveMode == null) {
            return null;
        }
        switch (liveMode) {
            case VIDEO:
                return "video_live";
            case SCREEN_RECORD:
                return "share_screen";
            case THIRD_PARTY:
                return "third_party";
            case LIVE_VOICE:
                return "voice_live";
            // Any mode without a branch, such as LIVE_STUDIO, returns null just like null input,
            // so callers must handle null.
            default:
                return null;
        }
    }
}
