/*
 * Serializes a message range with Wire as a length-delimited protobuf message and reads it back
 * field by field into a MessageRangeBuilder. Tags 1 and 3 carry the minimum and maximum
 * conversation index as int64, and tags 2 and 4 carry the matching region strings.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageRange;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MessageRangeAdapter extends ProtoAdapter<MessageRange> {
    public MessageRangeAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MessageRange.class);
    }

    /**
     * Must add up the same fields under the same tags that encode writes, or an enclosing
     * message's length prefix will not match these bytes. Wire's tagged helpers count a null field
     * as 0 bytes.
     */
    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(MessageRange value) {
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.min_conv_index) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.min_region) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.max_conv_index) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.max_region) + value.unknownFields().size();
    }

    /**
     * Writes fields in tag order and then any unknown fields kept from decoding, so fields this
     * schema doesn't know survive a round trip.
     */
    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter writer, MessageRange value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.min_conv_index);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.min_region);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.max_conv_index);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.max_region);
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final MessageRange decode(ProtoReader reader) throws IOException {
        MessageRangeBuilder builder = new MessageRangeBuilder();
        // The token from beginMessage must reach endMessage once nextTag returns -1, which marks
        // the end of this message's bytes.
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    // If a tag appears twice, the later value overwrites the earlier one in the
                    // builder.
                    builder.minConvIndex = ProtoAdapter.INT64.decode(reader);
                } else if (nextTag == 2) {
                    builder.minRegion = ProtoAdapter.STRING.decode(reader);
                } else if (nextTag == 3) {
                    builder.maxConvIndex = ProtoAdapter.INT64.decode(reader);
                } else if (nextTag != 4) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.maxRegion = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                reader.endMessage(token);
                return builder.build();
            }
        }
    }
}
