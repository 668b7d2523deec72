/*
 * Decodes DistanceInfo2 from protobuf by switching on each tag: tag 1 is a double value, tag 2 an
 * int32 unit, and -1 ends the message. Tags it does not know are skipped. encodedSize adds up the
 * tagged sizes of the two fields and the bytes of unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DistanceInfoAdapter extends ProtoAdapter {
    public DistanceInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, DistanceInfo2.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object value) {
        DistanceInfo2 distanceInfo = (DistanceInfo2) value;
        // Null fields add 0, so a fresh instance with no unknown fields measures 0 bytes.
        return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, distanceInfo.distance_value) + ProtoAdapter.INT32.encodedSizeWithTag(2, distanceInfo.distance_unit) + distanceInfo.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        DistanceInfo2 instance = new DistanceInfo2();
        // beginMessage returns a token that endMessage needs once the tags run out.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            switch (nextTag) {
                case 1:
                    instance.distance_value = ProtoAdapter.DOUBLE.decode(protoReader);
                    break;
                case 2:
                    instance.distance_unit = ProtoAdapter.INT32.decode(protoReader);
                    break;
                default:
                    // The default branch reads and drops any unrecognised field according to its
                    // wire encoding, so the loop can move on to the next tag.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    break;
                // This case is placed after default, but a switch matches by value, so -1 still
                // ends the loop and returns the instance.
                case -1:
                    protoReader.endMessage(beginMessage);
                    return instance;
            }
        }
    }

    // Writes nothing.
    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter writer, Object value) throws IOException {
    }
}
