/*
 * Helpers that fill analytics events with room and message context read from a DataChannel.
 * addRoomMessageParams writes the room and anchor ids, the viewer role, the message's age since it
 * was sent and since it was received, the scenario, whether a schema is present, the subtype and
 * the priority into a builder the caller supplies. reportUserTypeFrameCheck builds and sends its
 * own frame-check event tagged with the user's role. Both return without logging when the channel
 * is missing.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.dataChannel.RoomUserChannel;
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel;
import com.bytedance.android.livesdk.livesetting.gift.GiftAdvancedNotificationSceneConfig;
import com.bytedance.android.livesdk.model.message.RoomNotifyMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.message.CommonMessageData;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LiveFrameReporter {
    public static void addRoomMessageParams(EventLogBuilder eventLogBuilder, RoomNotifyMessage roomNotifyMessage, DataChannel dataChannel) {
        // Either input missing leaves the builder untouched.
        if (dataChannel == null || roomNotifyMessage == null) {
            return;
        }
        Room room = (Room) dataChannel.cd0(RoomChannel.class);
        // Ids stay 0 when the room or its owner is unavailable.
        long j = 0;
        long j2 = 0;
        if (room != null) {
            long id = room.getId();
            j2 = room.getOwner() != null ? room.getOwner().getId() : 0L;
            j = id;
        }
        String str = roomNotifyMessage.source;
        // The source is mapped to a scenario name through the config and falls back to the source
        // itself.
        String orDefault = GiftAdvancedNotificationSceneConfig.INSTANCE.getOrDefault(str, str);
        String str2 = Boolean.TRUE.equals(dataChannel.cd0(UserIsAnchorChannel.class)) ? "anchor" : "user";
        CommonMessageData commonMessageData = roomNotifyMessage.baseMessage;
        // With no base message the send time is 0, so duration_from_sent becomes the current epoch
        // time in milliseconds.
        long j3 = commonMessageData != null ? commonMessageData.createTime : 0L;
        eventLogBuilder.putValue(j, "room_id");
        eventLogBuilder.putValue(j2, "anchor_id");
        eventLogBuilder.putValue(str2, "user_type");
        eventLogBuilder.putValue(System.currentTimeMillis() - j3, "duration_from_sent");
        eventLogBuilder.putValue(System.currentTimeMillis() - roomNotifyMessage.receiveTime, "duration_from_receive");
        eventLogBuilder.putValue(orDefault, "privilege_scenario");
        // A null or empty schema logs false.
        eventLogBuilder.putValue(!StringUtil.isNullOrEmpty(roomNotifyMessage.schema), "has_schema");
        eventLogBuilder.putValue(roomNotifyMessage.source, "sub_type");
        eventLogBuilder.putValue(roomNotifyMessage.getPriority(), "priority");
    }

    public static void reportUserTypeFrameCheck(DataChannel dataChannel, String str) {
        if (dataChannel == null) {
            return;
        }
        boolean isAnchor = Boolean.TRUE.equals(dataChannel.cd0(UserIsAnchorChannel.class));
        // Admin needs both the room user and its attributes; if either is missing, the user counts
        // as not admin.
        boolean isAdmin = dataChannel.cd0(RoomUserChannel.class) != null && ((User) dataChannel.cd0(RoomUserChannel.class)).getUserAttr() != null && ((User) dataChannel.cd0(RoomUserChannel.class)).getUserAttr().isAdmin;
        // Anchor takes precedence, so an anchor who is also an admin is logged as anchor.
        String str2 = isAnchor ? "anchor" : isAdmin ? "admin" : "viewer";
        EventLogBuilder createEvent = LiveEventFactory.createEvent(str == "show" ? "livesdk_privilege_show_frame_check" : "livesdk_advanced_message_click_frame_check");
        createEvent.setDataChannelLogs(dataChannel);
        createEvent.putValue(str2, "user_type");
        createEvent.send();
    }
}
