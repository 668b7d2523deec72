/*
 * Decodes LinkMicLiveRoomPermission for Wire: the base class reads the integer and fromValue
 * resolves it through LinkMicLiveRoomPermission.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicLiveRoomPermissionAdapter extends EnumAdapter<LinkMicLiveRoomPermission> {
    public LinkMicLiveRoomPermissionAdapter() {
        super(LinkMicLiveRoomPermission.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LinkMicLiveRoomPermission fromValue(int i) {
        return LinkMicLiveRoomPermission.fromValue(i);
    }
}
