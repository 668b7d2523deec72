/*
 * Maps an incoming status code to another code, using the room owner's id and the multi-guest
 * config only for status 103.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class BattleStatusMapper {
    public static final BattleStatusMapper INSTANCE = new BattleStatusMapper();

    /**
     * Example: status 103 with userId equal to the owner id and multi-guest off returns 103; a
     * different or missing owner returns 109.
     */
    public static int resolveStatus(int status, long userId, Room room) {
        if (status == 102) {
            return 106;
        }
        if (status != 103) {
            return 111;
        }
        if (room != null) {
            User owner = room.getOwner();
            if (owner != null && userId == owner.getId()) {
                return LiveInteractServices.getLiveMatchHelper().getConfig().isMultiGuest() ? 110 : 103;
            }
        }
        return 109;
    }
}
