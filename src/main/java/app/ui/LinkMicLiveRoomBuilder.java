/*
 * Mutable builder for LinkMicLiveRoom that the decoder and newBuilder fill field by field.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicLiveRoomBuilder extends Message.Builder<LinkMicLiveRoom, LinkMicLiveRoomBuilder> {
    public LinkMicRoomMode liveRoomMode;
    public Long netMode;
    public Long ownerUid;
    public Long roomId;

    @Override
    public final LinkMicLiveRoom build() {
        Long l = this.roomId;
        // All four fields are required. If any is null, each value and its field name go to
        // ListUtils15.checkRequiredFields and no message is built.
        if (l == null || this.ownerUid == null || this.liveRoomMode == null || this.netMode == null) {
            ListUtils15.checkRequiredFields(l, "room_id", this.ownerUid, "owner_uid", this.liveRoomMode, "live_room_mode", this.netMode, "net_mode");
            throw null;
        }
        return new LinkMicLiveRoom(this.roomId, this.ownerUid, this.liveRoomMode, this.netMode, buildUnknownFields());
    }
}
