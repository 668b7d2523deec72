/*
 * Protobuf codec for PriorityMessage. decode reads tag 1 as INT64 and keeps other tags raw. encode
 * writes the priority and then the unknown bytes, and encodedSize counts the same parts. redact
 * only drops unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PriorityMessageAdapter extends ProtoAdapter {
    public PriorityMessageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PriorityMessage.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        PriorityMessageBuilder builder = new PriorityMessageBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                builder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(reader));
                continue;
            }
            // A repeated tag 1 leaves the last priority read.
            builder.priority = ProtoAdapter.INT64.decode(reader);
        }
        reader.endMessage(beginMessage);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) throws IOException {
        PriorityMessage message = (PriorityMessage) o;
        // INT64 is a plain varint, so a priority of 5 takes key 0x08 plus one byte, two bytes in
        // total. Any negative value takes ten varint bytes plus the key.
        ProtoAdapter.INT64.encodeWithTag(writer, 1, message.priority);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object o) {
        PriorityMessage message = (PriorityMessage) o;
        return ProtoAdapter.INT64.encodedSizeWithTag(1, message.priority) + message.unknownFields().size();
    }

    @Override
    public final Object redact(Object o) {
        PriorityMessageBuilder builder = ((PriorityMessage) o).newBuilder();
        // The priority is kept as is; only unknown fields are removed.
        builder.clearUnknownFields();
        return builder.build();
    }
}
