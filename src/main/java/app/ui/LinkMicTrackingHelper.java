/*
 * Sends two analytics events. One fires when an audience entrance click is intercepted and carries
 * the error message and, when available, the current room id. The other fires when a seat icon is
 * shown and carries the common room parameters plus relationship, guest count, rank, reason and
 * request id.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.FollowInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.HashMap;

public final class LinkMicTrackingHelper {

    public static void reportInterceptedEntrance(String message) {
        HashMap hashMap = new HashMap();
        hashMap.put("errorMsg", message);
        // The room is looked up in the global data channel by its key class; without a room the
        // event is logged without room_id.
        Room it = (Room) DataChannelGlobal.INSTANCE.get(RoomKey.class);
        if (it != null) {
            hashMap.put("room_id", it.getIdStr());
        }
        EventTracker.logEvent("livesdk_linkmic_audience_click_entrance_intercepted", hashMap, null, true);
    }

    public static void reportSeatIconShow(Room room, int setGuestCount, int iconRank, String str, String str2) {
        HashMap hashMap = new HashMap();
        CommonParamsFiller.fill(room, hashMap);
        User owner;
        FollowInfo followInfo;
        Long followStatus;
        if (room != null && (owner = room.getOwner()) != null && (followInfo = owner.getFollowInfo()) != null) {
            followStatus = followInfo.getFollowStatus();
        } else {
            followStatus = null;
        }
        // String.valueOf on a null Long gives the text "null", so a missing owner or follow info
        // still produces this key.
        hashMap.put("anchor_relationship", String.valueOf(followStatus));
        hashMap.put("set_guest_cnt", String.valueOf(setGuestCount));
        hashMap.put("icon_rank", String.valueOf(iconRank));
        // A null reason defaults to "1", while the request id is stored as given, null included.
        if (str2 == null) {
            str2 = "1";
        }
        hashMap.put("reason", str2);
        hashMap.put("multi_request_id", str);
        LiveEventBuilder event = LiveEventFactory.create("livesdk_multi_audience_seats_icon_show");
        event.putAllParams(hashMap);
        event.log();
    }
}
