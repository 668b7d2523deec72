/*
 * User entry type that forwards all six arguments unchanged to GuestInfo, passing displayId where
 * CohostGuestItem passes its room tag.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

public final class CohostUserItem extends GuestInfo {
    public CohostUserItem(long uid, String guestId, Long roomId, String nickName, ImageModel avatar, String displayId) {
        super(uid, guestId, roomId, nickName, avatar, displayId);
    }
}
