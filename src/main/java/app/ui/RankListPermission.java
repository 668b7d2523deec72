/*
 * Decides whether the current user may view the rank list. It returns true only for an anchor
 * whose room's auth status has an anchor-level permission with viewerRankList equal to 0, and
 * false when the room, status or permission is missing.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.model.RoomAuthStatus;
import com.bytedance.android.livesdkapi.depend.model.live.AnchorLevelPermission;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RankListPermission {
    public static final int VIEWER_RANK_LIST_PERMISSION = 0;

    public static boolean canViewRankList(DataChannel dataChannel) {
        // isAnchor runs before the null check, so it receives the channel even when that channel
        // is null.
        if (LiveUtilsKt.isAnchor(dataChannel) && dataChannel != null) {
            Room room = (Room) dataChannel.cd0(RoomChannel.class);
            if (room != null) {
                RoomAuthStatus roomAuthStatus = room.getRoomAuthStatus();
                if (roomAuthStatus != null) {
                    AnchorLevelPermission anchorLevelPermission = roomAuthStatus.anchorLevelPermission;
                    if (anchorLevelPermission != null && anchorLevelPermission.viewerRankList == 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
