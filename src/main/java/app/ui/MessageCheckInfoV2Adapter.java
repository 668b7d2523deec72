/*
 * Protobuf adapter for MessageCheckInfoV2, which carries two int64 fields: msg_id under tag 1 and
 * index_in_conv under tag 2. decode fills a MessageCheckInfoV2Builder and keeps other tags as
 * unknown fields; encode writes tag 1, tag 2, then the unknown bytes, and encodedSize adds the
 * same three parts. redact is not overridden here.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageCheckInfoV2;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MessageCheckInfoV2Adapter extends ProtoAdapter<MessageCheckInfoV2> {
    public MessageCheckInfoV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MessageCheckInfoV2.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public MessageCheckInfoV2 decode(ProtoReader reader) throws IOException {
        MessageCheckInfoV2Builder builder = new MessageCheckInfoV2Builder();
        long token = reader.beginMessage();
        // Loops until nextTag gives -1; tags may arrive in any order and the last occurrence of
        // each wins, while a missing one makes build throw.
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        // Tag 2 goes into the builder's indexInConv, which build passes as the
                        // message's index_in_conv.
                        builder.indexInConv = ProtoAdapter.INT64.decode(reader);
                    }
                } else {
                    builder.msg_id = ProtoAdapter.INT64.decode(reader);
                }
            } else {
                reader.endMessage(token);
                return builder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter writer, MessageCheckInfoV2 value) throws IOException {
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        protoAdapter.encodeWithTag(writer, 1, value.msg_id);
        protoAdapter.encodeWithTag(writer, 2, value.index_in_conv);
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(MessageCheckInfoV2 value) {
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        // Example: msg_id 1 and index_in_conv 300 take 2 and 3 bytes, 5 bytes in all, plus
        // unknown-field bytes.
        return protoAdapter.encodedSizeWithTag(1, value.msg_id) + protoAdapter.encodedSizeWithTag(2, value.index_in_conv) + value.unknownFields().size();
    }
}
