/*
 * Converts MessageMethodBody to and from protobuf bytes as a length-delimited message. decode
 * loops over tags until the reader reports the end, routes tag 1 into the builder's message_method
 * and keeps every other tag as an unknown field, then lets build() enforce that the method was
 * present. encode writes the method under tag 1 and appends the kept unknown bytes, and
 * encodedSize adds up exactly those two parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MessageMethodBodyAdapter extends ProtoAdapter<MessageMethodBody> {
    public MessageMethodBodyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MessageMethodBody.class);
    }

    @Override
    public MessageMethodBody decode(ProtoReader protoReader) throws IOException {
        MessageMethodBodyBuilder messageMethodBodyBuilder = new MessageMethodBodyBuilder();
        // The token from beginMessage limits reading to this message's bytes and must be handed
        // back to endMessage.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return messageMethodBodyBuilder.build();
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Other tags are decoded with the raw adapter for their wire encoding and stored,
                // so no input bytes are lost.
                messageMethodBodyBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // If tag 1 appears more than once, the later string replaces the earlier one.
                messageMethodBodyBuilder.message_method = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, MessageMethodBody messageMethodBody) throws IOException {
        MessageMethodBody messageMethodBody2 = messageMethodBody;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, messageMethodBody2.message_method);
        // Unknown fields are written after the known field, in the order they were collected.
        protoWriter.writeBytes(messageMethodBody2.unknownFields());
    }

    @Override
    public int encodedSize(MessageMethodBody messageMethodBody) {
        MessageMethodBody messageMethodBody2 = messageMethodBody;
        // Method "run" without unknown fields needs 1 tag byte, 1 length byte and 3 data bytes, so
        // 5 in total.
        return messageMethodBody2.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(1, messageMethodBody2.message_method);
    }

    @Override
    public MessageMethodBody redact(MessageMethodBody messageMethodBody) {
        // The result keeps message_method but has no unknown fields.
        MessageMethodBodyBuilder newBuilder = messageMethodBody.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
