/*
 * Wire adapter that writes and reads LinkMicLiveRoom as a length-delimited message, with three
 * INT64 fields under tags 1, 2 and 4 and a LinkMicRoomMode enum under tag 3. decode gathers fields
 * into a LinkMicLiveRoomBuilder, whose build checks the four required fields. redact returns a
 * copy without unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicLiveRoomAdapter extends ProtoAdapter {
    public LinkMicLiveRoomAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicLiveRoom.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        LinkMicLiveRoom linkMicLiveRoom2 = (LinkMicLiveRoom) obj;
        // Must match what encode writes exactly, because Wire uses this size for the length prefix
        // when the message is nested. Unknown fields count at their raw byte length.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, linkMicLiveRoom2.room_id) + ProtoAdapter.INT64.encodedSizeWithTag(2, linkMicLiveRoom2.owner_uid) + LinkMicRoomMode.ADAPTER.encodedSizeWithTag(3, linkMicLiveRoom2.live_room_mode) + ProtoAdapter.INT64.encodedSizeWithTag(4, linkMicLiveRoom2.net_mode) + linkMicLiveRoom2.unknownFields().size();
    }

    @Override
    public final Object redact(Object obj) {
        // No field is marked redacted, so redaction only drops unknown fields and keeps all four
        // values.
        LinkMicLiveRoomBuilder newBuilder = ((LinkMicLiveRoom) obj).newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        LinkMicLiveRoom linkMicLiveRoom = (LinkMicLiveRoom) obj;
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        protoAdapter.encodeWithTag(protoWriter, 1, linkMicLiveRoom.room_id);
        protoAdapter.encodeWithTag(protoWriter, 2, linkMicLiveRoom.owner_uid);
        LinkMicRoomMode.ADAPTER.encodeWithTag(protoWriter, 3, linkMicLiveRoom.live_room_mode);
        protoAdapter.encodeWithTag(protoWriter, 4, linkMicLiveRoom.net_mode);
        // Unknown fields kept from decoding are written back after the known ones.
        protoWriter.writeBytes(linkMicLiveRoom.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        LinkMicLiveRoomBuilder linkMicLiveRoomBuilder = new LinkMicLiveRoomBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 signals the end of this message. Any other tag is dispatched below, and a
            // repeated tag overwrites the earlier value.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            if (nextTag != 4) {
                                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                                linkMicLiveRoomBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            } else {
                                linkMicLiveRoomBuilder.netMode = ProtoAdapter.INT64.decode(protoReader);
                            }
                        } else {
                            try {
                                linkMicLiveRoomBuilder.liveRoomMode = LinkMicRoomMode.ADAPTER.decode(protoReader);
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                // A mode number with no matching LinkMicRoomMode constant is not
                                // an error. It is kept as an unknown varint under tag 3, so it is
                                // re-encoded unchanged, and liveRoomMode stays unset, so build
                                // rejects the message unless a valid tag 3 also arrives.
                                linkMicLiveRoomBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                            }
                        }
                    } else {
                        linkMicLiveRoomBuilder.ownerUid = ProtoAdapter.INT64.decode(protoReader);
                    }
                } else {
                    linkMicLiveRoomBuilder.roomId = ProtoAdapter.INT64.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return linkMicLiveRoomBuilder.build();
            }
        }
    }
}
