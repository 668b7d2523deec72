/*
 * Builds and sends an analytics event under the given name. It carries the room id, current user
 * id, viewer role, anchor id, live type and the event page taken from EnterParams. The room and
 * the data channel may each be null; missing data leaves fields null, and the role then defaults
 * to viewer. Unlike the map-based reporter, it adds no caller parameters.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RoomDataEventReporter {

    /**
     * 上报房间事件。
     *
     * @implNote
     * - 该方法构建的 Event：
     *   {room_id, user_id, user_type, anchor_id, live_type, event_page}
     *
     * @param room Nullable. Room.
     * @param dataChannel Nullable. DataChannel.
     * @param eventName 事件名称字符串。
     */
    public static void reportRoomEvent(Room room,
                                       DataChannel dataChannel,
                                       String eventName) {
        EventLogBuilder eventBuilder = LiveEventFactory.createEvent(eventName);

        eventBuilder.putValue(room != null ? room.getId() : null, "room_id");
        eventBuilder.putValue(
                UserService.getInstance().user().getCurrentUserId(), "user_id");
        // Anchor is checked before admin, so an anchor who is also an admin is logged as anchor.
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
        String liveType = null;
        if (dataChannel != null) {
            LiveMode liveMode = GameCategoryUtils.getLiveMode(dataChannel);
            if (liveMode != null) {
                liveType = liveMode.logStreamingType;
            }
        }
        eventBuilder.putValue(liveType, "live_type");
        // event_page comes from EnterParams rather than from the channel's anchor check.
        eventBuilder.putValue(EnterParams.getEventPage(), "event_page");
        eventBuilder.send();
    }
}
