/*
 * Builds and sends an analytics event under the given name, reading the room from the data channel
 * instead of taking it as an argument. It logs the room id, current user id, viewer role, anchor
 * id, live type and the event page from EnterParams. With a null channel, the room-derived fields
 * and live type are null and the role is viewer.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RoomEventReporter {

    /**
     * 上报房间事件。
     *
     * @implNote
     * - 该方法构建的 Event：
     *   {room_id, user_id, user_type, anchor_id, live_type, event_page}
     *
     * @param dataChannel Nullable. DataChannel.
     * @param eventName 事件名称字符串。
     */
    public static void reportRoomEvent(DataChannel dataChannel,
                                       String eventName) {
        // The room is fetched from the channel under the RoomChannel key; the null checks below
        // cover the case where none is available.
        final Room room = dataChannel != null
                ? dataChannel.cd0(RoomChannel.class) : null;

        EventLogBuilder eventBuilder = LiveEventFactory.createEvent(eventName);

        eventBuilder.putValue(room != null ? room.getId() : null, "room_id");
        eventBuilder.putValue(
                UserService.getInstance().user().getCurrentUserId(), "user_id");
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
        // live_type is the logging name of the channel's live mode, or null when no mode is
        // resolved.
        String liveType = null;
        if (dataChannel != null) {
            LiveMode liveMode = GameCategoryUtils.getLiveMode(dataChannel);
            if (liveMode != null) {
                liveType = liveMode.logStreamingType;
            }
        }
        eventBuilder.putValue(liveType, "live_type");
        eventBuilder.putValue(EnterParams.getEventPage(), "event_page");
        eventBuilder.send();
    }
}
