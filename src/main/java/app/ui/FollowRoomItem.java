/*
 * Item for a room taken from the follow cache; releasing it has nothing to undo.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class FollowRoomItem extends GuaranteeItem {
    public FollowRoomItem(Room room) {
        super(room, "follow_data");
    }

    @Override // app.ui.GuaranteeItem
    public final void release() {
    }
}
