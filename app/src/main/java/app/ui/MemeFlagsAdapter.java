/*
 * Converts MemeFlagsMessage to and from protobuf as two int32 fields, is_meme at tag 1 and
 * can_boost_meme at tag 2. encode writes tag 1, then tag 2, then the unknown bytes. encodedSize
 * must return exactly that byte count.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MemeFlagsAdapter extends ProtoAdapter {
    public MemeFlagsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MemeFlagsMessage.class);
    }

    public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
        MemeFlagsMessage memeFlagsMessage = (MemeFlagsMessage) value;
        ProtoAdapter<Integer> protoAdapter = ProtoAdapter.INT32;
        // encodeWithTag writes nothing for a null Integer, so an unset flag is left off the wire.
        protoAdapter.encodeWithTag(protoWriter, 1, memeFlagsMessage.is_meme);
        protoAdapter.encodeWithTag(protoWriter, 2, memeFlagsMessage.can_boost_meme);
        protoWriter.writeBytes(memeFlagsMessage.unknownFields());
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        MemeFlagsMessage memeFlagsMessage = new MemeFlagsMessage();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                // Int32 values arrive as varints, and a repeated tag replaces the earlier value.
                memeFlagsMessage.is_meme = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag != 2) {
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                memeFlagsMessage.can_boost_meme = ProtoAdapter.INT32.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return memeFlagsMessage;
    }

    public final int encodedSize(Object value) {
        MemeFlagsMessage memeFlagsMessage = (MemeFlagsMessage) value;
        ProtoAdapter<Integer> protoAdapter = ProtoAdapter.INT32;
        // For example, is_meme 1 and can_boost_meme 0 give 2 + 2 = 4 bytes. A negative int32 takes
        // a 10-byte varint, so -1 costs 11.
        return protoAdapter.encodedSizeWithTag(2, memeFlagsMessage.can_boost_meme) + protoAdapter.encodedSizeWithTag(1, memeFlagsMessage.is_meme) + memeFlagsMessage.unknownFields().size();
    }
}
