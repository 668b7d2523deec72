/*
 * Refreshes gift state for one room. It first resets the gift service's room status. Only when the
 * room's auth status enables gifts does it clear the room's fast gift and start a gift list sync.
 */
package app.ui;

import com.bytedance.android.livesdk.model.RoomAuthStatus;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class GiftPreloadHelper implements GiftStateListener {
    public final EmptyGiftListCallback giftListCallback = new EmptyGiftListCallback();
    public final Room room;

    public GiftPreloadHelper(Room room) {
        this.room = room;
    }

    public final void refreshGiftState() {
        ServiceLocator22.giftService().resetRoomStatus(false);
        RoomAuthStatus roomAuthStatus = this.room.getRoomAuthStatus();
        // A missing auth status reaches isTrue as null rather than failing here. The sync passes
        // the no-op giftListCallback with the arguments 2 and true.
        if (LiveUtilsKt.isTrue(roomAuthStatus != null ? Boolean.valueOf(roomAuthStatus.enableGift) : null)) {
            ServiceLocator22.giftService().clearFastGift(this.room.getId());
            ServiceLocator22.giftService().syncGiftList(this.giftListCallback, this.room.getId(), 2, true);
        }
    }
}
