/*
 * Wire adapter for MessageRouteBody that works on length-delimited protobuf bytes. decode reads
 * the two tags in whatever order they arrive, storing tag 1 as the method and tag 2 as the handler
 * and keeping any other tag raw. It then calls build(), which fails if either field never
 * appeared. encode always writes tag 1, then tag 2, then the unknown bytes, and encodedSize must
 * sum the same three parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MessageRouteBodyAdapter extends ProtoAdapter<MessageRouteBody> {
    public MessageRouteBodyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MessageRouteBody.class);
    }

    @Override
    public MessageRouteBody decode(ProtoReader protoReader) throws IOException {
        MessageRouteBodyBuilder messageRouteBodyBuilder = new MessageRouteBodyBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 marks the end of this message's bytes; endMessage then closes the scope opened by
            // beginMessage.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return messageRouteBodyBuilder.build();
            } else if (nextTag == 1) {
                messageRouteBodyBuilder.message_method = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 2) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Tags other than 1 and 2 are stored with their wire encoding, so re-encoding
                // keeps them.
                messageRouteBodyBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // The handler is read as a varint int64, and a repeated tag 2 keeps only the last
                // value.
                messageRouteBodyBuilder.message_handler = ProtoAdapter.INT64.decode(protoReader);
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, MessageRouteBody messageRouteBody) throws IOException {
        MessageRouteBody messageRouteBody2 = messageRouteBody;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, messageRouteBody2.message_method);
        // The handler is written as a plain varint, so a negative value takes the full 10 bytes.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, messageRouteBody2.message_handler);
        protoWriter.writeBytes(messageRouteBody2.unknownFields());
    }

    @Override
    public int encodedSize(MessageRouteBody messageRouteBody) {
        MessageRouteBody messageRouteBody2 = messageRouteBody;
        // Method "ab" and handler 300 give 4 bytes for tag 1 plus 3 for tag 2 (1 tag byte and 2
        // varint bytes), so 7 in total.
        return messageRouteBody2.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(1, messageRouteBody2.message_method) + ProtoAdapter.INT64.encodedSizeWithTag(2, messageRouteBody2.message_handler);
    }

    @Override
    public MessageRouteBody redact(MessageRouteBody messageRouteBody) {
        // Drops the unknown fields and keeps both required values.
        MessageRouteBodyBuilder newBuilder = messageRouteBody.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
