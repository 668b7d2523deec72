/*
 * Builds and sends one analytics event under a caller-chosen name. It fills in the common room
 * fields and then merges the caller's parameter map. The viewer role, live type and event page
 * come from the data channel, and the room fields come from the room. Either input may be null;
 * missing data leaves those fields null or at their viewer defaults.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class MapEventReporter {

    /**
     * 上报房间事件。
     *
     * @implNote
     * - 该方法构建的 Event：
     *   {room_id, user_id, user_type, anchor_id, author_id, live_type, event_page, ...paramsMap}
     *
     * @param room Nullable. Room 数据模型。
     * @param eventName 事件名称字符串。
     * @param dataChannel Nullable. DataChannel
     * @param paramsMap Map.
     */
    public static void reportRoomEvent(Room room,
                                       String eventName,
                                       DataChannel dataChannel,
                                       Map paramsMap) {
        EventLogBuilder eventBuilder = LiveEventFactory.createEvent(eventName);

        // A null room still produces an event, with room_id, anchor_id and author_id left null.
        eventBuilder.putValue(room != null ? room.getId() : null, "room_id");
        eventBuilder.putValue(
                UserService.getInstance().user().getCurrentUserId(), "user_id");
        // The role falls back to viewer when there is no channel or the user is neither anchor nor
        // admin; anchor is checked first, so it wins over admin.
        String userType = "viewer";
        if (dataChannel != null) {
            if (LiveUtilsKt.isAnchor(dataChannel)) {
                userType = "anchor";
            } else if (AdminChecker.isAdmin(dataChannel)) {
                userType = "admin";
            }
        }
        eventBuilder.putValue(userType, "user_type");
        final User owner = room != null ? room.getOwner() : null;
        eventBuilder.putValue(owner != null ? owner.getId() : null, "anchor_id");
        // author_id is read from the same room owner as anchor_id, so both fields carry the same
        // id.
        final User authorOwner = room != null ? room.getOwner() : null;
        eventBuilder.putValue(authorOwner != null ? authorOwner.getId() : null, "author_id");
        String liveType = null;
        if (dataChannel != null) {
            LiveMode liveMode = GameCategoryUtils.getLiveMode(dataChannel);
            if (liveMode != null) {
                liveType = liveMode.logStreamingType;
            }
        }
        eventBuilder.putValue(liveType, "live_type");
        // Anchors get live_take_detail; everyone else, including a null channel, gets live_detail.
        final String eventPage = dataChannel != null
                && LiveUtilsKt.isAnchor(dataChannel) ? "live_take_detail" : "live_detail";
        eventBuilder.putValue(eventPage, "event_page");
        eventBuilder.putAllParams(paramsMap);
        eventBuilder.send();
    }
}
