/*
 * Opens the room owner's profile page from a live room and logs the entry. The room published on
 * the DataChannel takes priority over the room passed in. With no room or no owner it returns
 * false before any side effect. Otherwise it caches the owner, calls the host's
 * openUserProfilePage with a map of source parameters, optionally logs an ad otherclick and then
 * an enter_personal_detail event, and returns true.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.FollowInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdkapi.dataChannel.EnterLiveSourceChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.android.livesdkapi.host.IHostUser;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class LiveProfileNavigator {
    public static final int DEFAULT_VALUE = 0;

    public static boolean openOwnerProfile(Room room, DataChannel dataChannel) {
        // The channel's room wins; the parameter is only a fallback, and both being null ends the
        // call with false.
        Room room2 = (Room) dataChannel.get(RoomChannel.class);
        if (room2 != null) {
            room = room2;
        } else if (room == null) {
            return false;
        }
        User owner = room.getOwner();
        if (owner == null) {
            return false;
        }
        // The owner is cached through IHostUser before the profile page opens.
        ServiceLocator26.getService(IHostUser.class).cacheUserBeforeEnterProfile(owner);
        IHostAction hostAction = ServiceLocator26.getService(IHostAction.class);
        long ownerId = owner.getId();
        HashMap map = new LinkedHashMap<>();
        map.put("log_enter_live_source", dataChannel.get(EnterLiveSourceChannel.class));
        map.put("sec_user_id", owner.getSecUid());
        map.put("room_id", String.valueOf(room.getId()));
        map.put("from_request_id", room.getRequestId());
        map.put("enter_from", "live");
        map.put("return_live", "1");
        map.put("extra_from_pre_page", EnterParams4.getEnterFrom());
        map.put("is_from_live", "true");
        map.put("from_anchor_id", String.valueOf(room.getOwnerUserId()));
        map.put("room_request_id", room.getRequestId());
        map.put("page_user_id", String.valueOf(owner.getId()));
        map.put("enter_from_merge", EnterParams4.getEnterFrom());
        map.put("enter_method", "slide_left");
        // This second room_request_id put replaces the room's request id from earlier with
        // EnterParams4's value; LinkedHashMap keeps the key's first insertion position.
        map.put("room_request_id", EnterParams4.getRoomRequestId());
        map.put("action_type", EnterParams4.getActionType());
        hostAction.openUserProfilePage(ownerId, map);
        // The room is read from the channel again after navigation, and logging uses that room and
        // its owner when present.
        Room room3 = (Room) dataChannel.get(RoomChannel.class);
        if (room3 != null) {
            room = room3;
        }
        User owner2 = room.getOwner();
        if (owner2 != null) {
            // The ad otherclick with refer=photo is logged only when DurationHelper reports a
            // duration for this channel.
            if (DurationHelper.hasDuration(dataChannel)) {
                HashMap adParams = new LinkedHashMap<>();
                adParams.put("refer", "photo");
                DurationHelper.logAdEvent("live_ad", "otherclick", adParams, null);
            }
            // The event takes the channel's shared logs first, then adds owner ids, follow status
            // (null without FollowInfo) and the global LiveInfoHolder request id under both
            // live_request_id and room_request_id.
            EventLogBuilder eventLog = LiveEventFactory.createEventLog("enter_personal_detail");
            eventLog.setDataChannelLogs(dataChannel);
            eventLog.putValue("slide_left", "enter_method");
            eventLog.putValue(owner2.getId(), "to_user_id");
            eventLog.putValue(owner2.getId(), "anchor_id");
            FollowInfo followInfo = owner2.getFollowInfo();
            eventLog.putValue(followInfo != null ? Long.valueOf(followInfo.getFollowStatus()) : null, "follow_status");
            DataChannelGlobal dataChannelGlobal = DataChannelGlobal.INSTANCE;
            LiveInfoHolder liveInfo = (LiveInfoHolder) dataChannelGlobal.get(LiveInfoHolderChannel.class);
            eventLog.putValue(liveInfo != null ? liveInfo.requestId : null, "live_request_id");
            LiveInfoHolder liveInfo2 = (LiveInfoHolder) dataChannelGlobal.get(LiveInfoHolderChannel.class);
            eventLog.putValue(liveInfo2 != null ? liveInfo2.requestId : null, "room_request_id");
            eventLog.putValue(EnterParams4.getEnterFrom(), "enter_from");
            eventLog.putValue("live", "enter_from_method");
            eventLog.putValue("normal", "play_mode");
            FollowInfo followInfo2 = owner2.getFollowInfo();
            eventLog.putValue(followInfo2 != null ? Long.valueOf(followInfo2.getFollowStatus()) : null, "relation_tag");
            eventLog.putValue(String.valueOf(room.getId()), "from_room_id");
            eventLog.putValue(System.currentTimeMillis(), "profile_entrance_id");
            eventLog.send();
        }
        // Returns true once the profile page was requested, even if the re-read owner is null and
        // no event was logged.
        return true;
    }
}
