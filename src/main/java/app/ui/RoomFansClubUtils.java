/*
 * Reads the current room from the global data channel to answer two owner questions: whether the
 * signed-in user owns it, and the owner's subscription package id.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.SubscribeInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class RoomFansClubUtils {
    /** Логика: владелец трансляции (хозяин комнаты) */
    public static final boolean isCurrentUserOwner() {
        Room room = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomSetting.class);
        // No room gives false; otherwise the current user id is compared with the room's owner id.
        return room != null && UserService.getInstance().user().getCurrentUserId() == room.getOwnerUserId();
    }

    /** Идентификатор пакета подписки владельца канала/комнаты. */
    public static final String getOwnerPackageId() {
        Room room = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomSetting.class);
        if (room != null) {
            User owner = room.getOwner();
            if (owner != null) {
                SubscribeInfo subscribeInfo = owner.getSubscribeInfo();
                if (subscribeInfo != null) {
                    String str = subscribeInfo.packageId;
                    if (str != null) {
                        return str;
                    }
                }
            }
        }
        // A missing room, owner, subscribe info or package id all end here, so callers never
        // receive null.
        return "";
    }
}
