/*
 * Converts a check-status response body between its object form and protobuf bytes for the Wire
 * runtime. It uses field 1 for a repeated list of message bodies, field 2 for a boolean more-flag
 * and field 3 for a 64-bit cursor. encode and encodedSize walk the same three fields in the same
 * order and then add the kept unknown-field bytes. decode fills a
 * CheckStatusMessagesResponseBodyBuilder tag by tag and builds the result once the message ends.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageBody;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CheckStatusMessagesResponseBodyAdapter extends ProtoAdapter<com.bytedance.im.core.proto.CheckStatusMessagesResponseBody> {
    public CheckStatusMessagesResponseBodyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, com.bytedance.im.core.proto.CheckStatusMessagesResponseBody.class);
    }

    @Override
    public void encode(ProtoWriter writer, com.bytedance.im.core.proto.CheckStatusMessagesResponseBody value) throws IOException {
        // Each list element is written as its own tag-1 record, and encodeWithTag writes nothing
        // for a null scalar, so absent fields 2 and 3 cost no bytes.
        MessageBody.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.messages);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_more);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.new_start_cursor);
        // Unknown fields go last so data under unrecognized tags survives a decode and re-encode.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public com.bytedance.im.core.proto.CheckStatusMessagesResponseBody decode(ProtoReader reader) throws IOException {
        CheckStatusMessagesResponseBodyBuilder builder = new CheckStatusMessagesResponseBodyBuilder();
        long token = reader.beginMessage();
        int tag;
        // nextTag returns -1 at the end of this message, which ends the loop; the token from
        // beginMessage must then be handed to endMessage.
        while ((tag = reader.nextTag()) != -1) {
            switch(tag) {
                case 1:
                    // Repeated field: every tag-1 record appends one element, keeping wire order.
                    builder.messages.add(MessageBody.ADAPTER.decode(reader));
                    break;
                case 2:
                    // A repeated tag 2 or 3 overwrites the earlier value, so the last occurrence
                    // wins.
                    builder.hasMore = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 3:
                    builder.newStartCursor = ProtoAdapter.INT64.decode(reader);
                    break;
                default:
                    // Any other tag is read raw according to its wire encoding and stored on the
                    // builder rather than dropped.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
            }
        }

        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public int encodedSize(com.bytedance.im.core.proto.CheckStatusMessagesResponseBody value) {
        // Must equal the bytes encode writes, since Wire uses it for length prefixes; for example
        // has_more = true adds 1 key byte plus 1 value byte, 2 bytes.
        return MessageBody.ADAPTER.asRepeated().encodedSizeWithTag(1, value.messages) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.has_more) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.new_start_cursor) + value.unknownFields().size();
    }
}
