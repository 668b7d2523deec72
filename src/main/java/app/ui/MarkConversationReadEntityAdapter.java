/*
 * Converts MarkConversationReadEntity to and from protobuf bytes, with conversation_short_id as
 * 64-bit tag 1 and user_id as 64-bit tag 2. Decoding gathers the values and unknown fields into a
 * MarkConversationReadEntityBuilder and builds once the message ends. encode writes both tags and
 * then the unknown bytes, and encodedSize totals those same bytes. redact rebuilds a copy without
 * unknown fields.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.MarkConversationReadEntity;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MarkConversationReadEntityAdapter extends ProtoAdapter {
    public MarkConversationReadEntityAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MarkConversationReadEntity.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        MarkConversationReadEntityBuilder markConversationReadEntityBuilder = new MarkConversationReadEntityBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                // The builder checks no fields, so a message missing either tag still decodes and
                // leaves that value null.
                return markConversationReadEntityBuilder.build();
            }
            if (nextTag != 1) {
                if (nextTag != 2) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Other tags are kept as unknown fields with the encoding they report. A
                    // repeated tag 1 or 2 keeps its last value.
                    markConversationReadEntityBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    markConversationReadEntityBuilder.userId = ProtoAdapter.INT64.decode(protoReader);
                }
            } else {
                markConversationReadEntityBuilder.conversationShortId = ProtoAdapter.INT64.decode(protoReader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        MarkConversationReadEntity markConversationReadEntity = (MarkConversationReadEntity) obj;
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        // Neither field is required, so either may be null, and encodeWithTag skips a null value.
        protoAdapter.encodeWithTag(protoWriter, 1, markConversationReadEntity.conversation_short_id);
        protoAdapter.encodeWithTag(protoWriter, 2, markConversationReadEntity.user_id);
        protoWriter.writeBytes(markConversationReadEntity.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        MarkConversationReadEntity markConversationReadEntity = (MarkConversationReadEntity) obj;
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        // This must equal the bytes encode writes, because an enclosing message uses it as the
        // length prefix.
        return protoAdapter.encodedSizeWithTag(2, markConversationReadEntity.user_id) + protoAdapter.encodedSizeWithTag(1, markConversationReadEntity.conversation_short_id) + markConversationReadEntity.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object redact(Object obj) {
        MarkConversationReadEntityBuilder newBuilder = ((MarkConversationReadEntity) obj).newBuilder();
        // Both fields are plain integers, so the unknown fields are the only thing to remove.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
