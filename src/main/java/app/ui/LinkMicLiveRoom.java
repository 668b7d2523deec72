/*
 * Immutable Wire message describing a link-mic live room: room id, owner uid, room mode and net
 * mode, all four required and tagged 1 to 4. It has a shared ADAPTER for encoding, a newBuilder
 * that copies into a LinkMicLiveRoomBuilder, and value-based equals and a cached hashCode that
 * both include unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicLiveRoom extends Message<LinkMicLiveRoom, LinkMicLiveRoomBuilder> {
    public static final ProtoAdapter<LinkMicLiveRoom> ADAPTER = new LinkMicLiveRoomAdapter();
    public static final Long DEFAULT_NET_MODE = 0L;
    public static final Long DEFAULT_OWNER_UID = 0L;
    public static final Long DEFAULT_ROOM_ID = 0L;
    public static final LinkMicRoomMode DEFAULT_LIVE_ROOM_MODE = LinkMicRoomMode.VAR_LINK_MIC_LIVE_ROOM_MODE_NORMAL;
    public static final long serialVersionUID = 0;

    @WireField(adapter = "link_mic_sdk.proto.LinkMicLiveRoomMode#ADAPTER", label = WireField.Label.REQUIRED, tag = 3)
    public final LinkMicRoomMode live_room_mode;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 4)
    public final Long net_mode;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long owner_uid;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long room_id;

    /**
     * Arguments are room_id, owner_uid, live_room_mode and net_mode in that order, which differs
     * from the alphabetical field order above. Unknown fields start empty.
     */
    public LinkMicLiveRoom(Long l, Long l2, LinkMicRoomMode linkMicRoomMode, Long l3) {
        this(l, l2, linkMicRoomMode, l3, ByteString.EMPTY);
    }

    public LinkMicLiveRoom(Long l, Long l2, LinkMicRoomMode linkMicRoomMode, Long l3, ByteString byteString) {
        super(ADAPTER, byteString);
        this.room_id = l;
        this.owner_uid = l2;
        this.live_room_mode = linkMicRoomMode;
        this.net_mode = l3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicLiveRoom)) {
            return false;
        }
        LinkMicLiveRoom linkMicLiveRoom = (LinkMicLiveRoom) obj;
        // All four fields are required, so each is compared directly after the unknown fields.
        return unknownFields().equals(linkMicLiveRoom.unknownFields()) && this.room_id.equals(linkMicLiveRoom.room_id) && this.owner_uid.equals(linkMicLiveRoom.owner_uid) && this.live_room_mode.equals(linkMicLiveRoom.live_room_mode) && this.net_mode.equals(linkMicLiveRoom.net_mode);
    }

    @Override
    public final LinkMicLiveRoomBuilder newBuilder() {
        LinkMicLiveRoomBuilder linkMicLiveRoomBuilder = new LinkMicLiveRoomBuilder();
        linkMicLiveRoomBuilder.roomId = this.room_id;
        linkMicLiveRoomBuilder.ownerUid = this.owner_uid;
        linkMicLiveRoomBuilder.liveRoomMode = this.live_room_mode;
        linkMicLiveRoomBuilder.netMode = this.net_mode;
        // Unknown fields are copied too, so a rebuilt copy still equals this message.
        linkMicLiveRoomBuilder.addUnknownFields(unknownFields());
        return linkMicLiveRoomBuilder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", room_id=");
        sb.append(this.room_id);
        sb.append(", owner_uid=");
        sb.append(this.owner_uid);
        sb.append(", live_room_mode=");
        sb.append(this.live_room_mode);
        sb.append(", net_mode=");
        sb.append(this.net_mode);
        // Swaps the leading ", " for "LinkMicLiveRoom{", giving for example
        // "LinkMicLiveRoom{room_id=5, owner_uid=9, ...}".
        sb.replace(0, 2, "LinkMicLiveRoom{");
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // 0 means the hash is not cached yet.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Read from the innermost term outward, this follows tag order: unknown fields times 37,
        // add room_id, times 37, add owner_uid, and so on. If the five parts hash to 1, 2, 3, 4
        // and 5, the steps give 39, 1446, 53506 and finally 1979727.
        int hashCode = this.net_mode.hashCode() + ((this.live_room_mode.hashCode() + ((this.owner_uid.hashCode() + ((this.room_id.hashCode() + (unknownFields().hashCode() * 37)) * 37)) * 37)) * 37);
        this.hashCode = hashCode;
        return hashCode;
    }
}
