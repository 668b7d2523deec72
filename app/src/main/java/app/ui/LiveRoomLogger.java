/*
 * Writes info or warning log lines under a tag made by prefixing the given name with
 * "user_live_room_", and skips the write whenever the host app context reports offline; a null
 * name gives the suffix "null".
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

public final class LiveRoomLogger {

    public static final void logUserLiveRoom(String string, String message) {
        if (!ServiceLocator.getService(IHostAppContext.class).isOffline()) {
            LiveLogger.info("user_live_room_".concat(String.valueOf(string)), message);
        }
    }

    public static final void logUserLiveRoomWarn(String string, String message) {
        if (!ServiceLocator.getService(IHostAppContext.class).isOffline()) {
            LiveLogger.warn("user_live_room_".concat(String.valueOf(string)), message);
        }
    }
}
