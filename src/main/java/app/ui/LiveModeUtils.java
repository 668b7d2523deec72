/*
 * Static checks of a room's stream type, or of a LiveMode value, against a single mode, plus a
 * capture check that accepts screen record, live studio or third party. Each Room overload turns a
 * null room into a null mode, which equals no mode, so the result is false.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class LiveModeUtils {
    public static final int DEFAULT = 0;

    public static boolean isVideo(LiveMode liveMode) {
        return liveMode == LiveMode.VIDEO;
    }

    public static boolean isScreenRecord(Room room) {
        return isScreenRecord(room != null ? room.getStreamType() : null);
    }

    public static boolean isCaptureMode(Room room) {
        // Example: a room streaming SCREEN_RECORD or THIRD_PARTY gives true, while VIDEO,
        // LIVE_VOICE or a null room gives false.
        LiveMode streamType = room != null ? room.getStreamType() : null;
        return streamType == LiveMode.SCREEN_RECORD || streamType == LiveMode.LIVE_STUDIO || streamType == LiveMode.THIRD_PARTY;
    }

    public static boolean isScreenRecord(LiveMode liveMode) {
        return liveMode == LiveMode.SCREEN_RECORD;
    }

    public static boolean isLiveStudio(LiveMode liveMode) {
        return liveMode == LiveMode.LIVE_STUDIO;
    }

    public static boolean isLiveStudio(Room room) {
        return isLiveStudio(room != null ? room.getStreamType() : null);
    }


    public static boolean isLiveVoice(LiveMode liveMode) {
        return liveMode == LiveMode.LIVE_VOICE;
    }

    public static boolean isLiveVoice(Room room) {
        return isLiveVoice(room != null ? room.getStreamType() : null);
    }

    public static boolean isThirdParty(Room room) {
        // Compares directly instead of going through a LiveMode overload, with the same null
        // handling as the others.
        return (room != null ? room.getStreamType() : null) == LiveMode.THIRD_PARTY;
    }

    public static boolean isVideo(Room room) {
        return isVideo(room != null ? room.getStreamType() : null);
    }
}
