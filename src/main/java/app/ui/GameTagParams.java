/*
 * Builds a map of game tag tracking parameters: a fusion label feature value plus the current
 * room's game tag id and name, each converted to a string. The room comes from the given data
 * channel and falls back to a global channel value.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.game.model.GameTagDetail;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.ILiveGameService;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GameTagParams {
    public static final int DEFAULT_VALUE = 0;

    public static Map buildGameTagParams(DataChannel dataChannel) {
        GameTagDetail gameTagDetail;
        GameTagDetail gameTagDetail2;
        // LinkedHashMap keeps the three keys in insertion order.
        HashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("game_fusion_label", String.valueOf(((ILiveGameService) ServiceLocator26.getService(ILiveGameService.class)).getFeature("g_interaction_fusion_tag_name")));
        Room room = dataChannel != null ? (Room) dataChannel.get(RoomChannel.class) : null;
        if (room == null) {
            // Used when the channel is null or holds no room.
            room = (Room) DataChannelGlobal.INSTANCE.getValue(RoomSetting.class);
        }
        String str = null;
        // A missing room or tag detail reaches String.valueOf as null, so the entry holds the text
        // null rather than being absent.
        linkedHashMap.put("game_tag_id", String.valueOf((room == null || (gameTagDetail2 = room.gameTagDetail) == null) ? null : gameTagDetail2.gameTagId));
        if (!(room == null || (gameTagDetail = room.gameTagDetail) == null)) {
            str = gameTagDetail.gameTagName;
        }
        linkedHashMap.put("game_tag_name", String.valueOf(str));
        return linkedHashMap;
    }
}
