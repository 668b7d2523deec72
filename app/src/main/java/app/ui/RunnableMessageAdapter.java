/*
 * Encodes and decodes RunnableMessage. decode reads tags until nextTag returns -1, reads tag 1 as
 * a varint INT64, keeps all other tags as raw unknown fields, and leaves it to build to check that
 * the value was present. encode writes the value and then the retained unknown bytes, encodedSize
 * sums the same two parts, and redact keeps the value while dropping the unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RunnableMessageAdapter extends ProtoAdapter<RunnableMessage> {
    public RunnableMessageAdapter() {
        // LENGTH_DELIMITED because the message travels as length-prefixed bytes when embedded.
        super(FieldEncoding.LENGTH_DELIMITED, RunnableMessage.class);
    }

    @Override
    public RunnableMessage decode(ProtoReader reader) throws IOException {
        RunnableMessageBuilder builder = new RunnableMessageBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            if (tag != 1) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                // INT64 writes a negative value as a ten-byte varint; a later tag 1 replaces an
                // earlier one.
                builder.runnable = ProtoAdapter.INT64.decode(reader);
            }
        }
        // endMessage needs the token from beginMessage to close this message's scope before build
        // runs.
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, RunnableMessage dislikeAbility) throws IOException {
        RunnableMessage message = dislikeAbility;
        ProtoAdapter.INT64.encodeWithTag(writer, 1, message.runnable);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public int encodedSize(RunnableMessage dislikeAbility) {
        RunnableMessage message = dislikeAbility;
        // Must match exactly what encode writes, because Wire uses this size as the length prefix
        // of an embedded message.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, message.runnable) + message.unknownFields().size();
    }

    @Override
    public RunnableMessage redact(RunnableMessage dislikeAbility) {
        RunnableMessageBuilder builder = dislikeAbility.newBuilder();
        // Only the unknown bytes are removed; runnable survives redaction.
        builder.clearUnknownFields();
        return builder.build();
    }
}
