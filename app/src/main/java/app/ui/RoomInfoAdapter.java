/*
 * Wire ProtoAdapter for RoomInfo3 as a length-delimited message, with tag 1 as room_id, tag 2 as
 * live_icon through Icon3's adapter, and tag 3 as room_schema.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RoomInfoAdapter extends ProtoAdapter {
    public RoomInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, RoomInfo3.class);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    }

    @Override
    public final int encodedSize(Object value) {
        RoomInfo3 roomInfo = (RoomInfo3) value;
        // Adds the tagged size of each of the three fields and the retained unknown bytes; Wire's
        // encodedSizeWithTag returns zero for a null value, so unset fields add nothing.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, roomInfo.room_id) + Icon3.ADAPTER.encodedSizeWithTag(2, roomInfo.live_icon) + ProtoAdapter.STRING.encodedSizeWithTag(3, roomInfo.room_schema) + roomInfo.unknownFields().size();
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        RoomInfo3 roomInfo = new RoomInfo3();
        // beginMessage returns a token that endMessage needs to check that exactly this message
        // was consumed.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 at the end of the message, which ends the loop and returns the
            // filled object.
            if (nextTag != -1) {
                if (nextTag == 1) {
                    roomInfo.room_id = ProtoAdapter.STRING.decode(protoReader);
                } else if (nextTag == 2) {
                    roomInfo.live_icon = Icon3.ADAPTER.decode(protoReader);
                } else if (nextTag != 3) {
                    // An unrecognized tag is read with the raw adapter for its wire encoding and
                    // the value is discarded, so unknown fields are skipped and the parse goes on.
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    peekFieldEncoding.rawProtoAdapter().decode(protoReader);
                } else {
                    roomInfo.room_schema = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return roomInfo;
            }
        }
    }
}
