package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

/** A guest or host of a co-host session as its guest list shows them. */
public class GuestInfo {
    public final long uid;
    public final String guestId;
    public final Long roomId;
    public final String nickName;
    public final ImageModel avatar;
    public final String displayId;

    public GuestInfo(long uid, String guestId, Long roomId, String nickName, ImageModel avatar, String displayId) {
        this.uid = uid;
        this.guestId = guestId;
        this.roomId = roomId;
        this.nickName = nickName;
        this.avatar = avatar;
        this.displayId = displayId;
    }
}
