/*
 * Serializes the request body for fetching a conversation's messages within an index range, using
 * Wire. It writes six tagged fields: conversation id, short id, type, a nested range, a limit and
 * a direction, followed by any unknown fields. Decoding fills a MessagesRequestBodyBuilder, which
 * then produces the body.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageRange;
import com.bytedance.im.core.proto.MessagesInConversationWithRangeRequestBody;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MessagesRequestBodyAdapter extends ProtoAdapter<MessagesInConversationWithRangeRequestBody> {
    public MessagesRequestBodyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MessagesInConversationWithRangeRequestBody.class);
    }

    /**
     * Sums the sizes of exactly the fields encode writes, with the nested range and the direction
     * measured by their own adapters. A null field counts as 0 bytes.
     */
    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(MessagesInConversationWithRangeRequestBody value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.conversation_short_id) + ProtoAdapter.INT32.encodedSizeWithTag(3, value.conversation_type) + MessageRange.ADAPTER.encodedSizeWithTag(4, value.message_range) + ProtoAdapter.INT32.encodedSizeWithTag(5, value.limit) + MessageDirection.ADAPTER.encodedSizeWithTag(6, value.direction) + value.unknownFields().size();
    }

    /**
     * Field order follows the tag numbers. Unknown fields kept from a decode go last so they
     * survive a round trip.
     */
    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter writer, MessagesInConversationWithRangeRequestBody value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.conversation_short_id);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.conversation_type);
        MessageRange.ADAPTER.encodeWithTag(writer, 4, value.message_range);
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.limit);
        MessageDirection.ADAPTER.encodeWithTag(writer, 6, value.direction);
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final MessagesInConversationWithRangeRequestBody decode(ProtoReader reader) throws IOException {
        MessagesRequestBodyBuilder builder = new MessagesRequestBodyBuilder();
        // The token must reach endMessage after nextTag returns -1, which ends this message.
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        builder.conversationId = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        builder.conversationShortId = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 3:
                        builder.conversationType = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 4:
                        // The nested range is read through its own adapter, which consumes just
                        // the length-delimited bytes of tag 4.
                        builder.messageRange = MessageRange.ADAPTER.decode(reader);
                        break;
                    case 5:
                        builder.limit = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 6:
                        // A direction number outside 1 to 5 makes the enum adapter throw. The
                        // number is then kept as an unknown varint under tag 6: direction stays
                        // null, but encode still writes the value back. Example: 9 becomes unknown
                        // field 6 with value 9.
                        try {
                            builder.direction = MessageDirection.ADAPTER.decode(reader);
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf(e.value));
                            break;
                        }
                    // Any other tag is kept in its raw encoding as an unknown field.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            } else {
                reader.endMessage(token);
                return builder.build();
            }
        }
    }
}
