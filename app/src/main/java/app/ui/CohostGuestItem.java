/*
 * Guest entry type that passes every constructor argument unchanged to GuestInfo, the last one
 * being a room tag.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

public final class CohostGuestItem extends GuestInfo {
    public CohostGuestItem(long uid, String guestId, Long roomId, String nickName, ImageModel avatar, String roomTag) {
        super(uid, guestId, roomId, nickName, avatar, roomTag);
    }
}
