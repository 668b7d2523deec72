/*
 * Adds the room id and, in push mode 3, the game-live scene name to the outgoing JSON in place,
 * then passes it to the controller's message listener if one is set.
 */
package app.ui;

import android.text.TextUtils;

import org.json.JSONObject;

public final class RoomInfoAppender implements FeatureFlagMarker {
    public final LiveStreamCore controller;

    public RoomInfoAppender(LiveStreamCore engine) {
        controller = engine;
    }

    public final void appendRoomInfo(String key, JSONObject data) {
        // Any exception here is swallowed, including a null liveConfig on the first read, and the
        // message is still forwarded with whatever fields were added.
        try {
            if (!TextUtils.isEmpty(controller.liveConfig.roomId)) {
                data.put("room_id", controller.liveConfig.roomId);
            }
            if (controller.liveConfig != null && controller.liveConfig.getPushMode() == 3) {
                data.put("scene", LiveScene2.GAME_LIVE.getName());
            }
        } catch (Exception e) {
            // intentionally ignored
        }
        if (controller.jsonMessageListener != null) {
            controller.jsonMessageListener.onMessage(key, data);
        }
    }
}
