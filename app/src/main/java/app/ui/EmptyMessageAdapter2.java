/*
 * Reads and writes EmptyMessage2 in protobuf form. Decoding consumes the whole length-delimited
 * record but keeps nothing. Encoding writes only the message's unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class EmptyMessageAdapter2 extends ProtoAdapter<EmptyMessage2> {
    public EmptyMessageAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, EmptyMessage2.class);
    }

    @Override
    public EmptyMessage2 decode(ProtoReader reader) throws IOException {
        EmptyMessage2 message = new EmptyMessage2();
        long token = reader.beginMessage();
        // Every field is read and dropped.
        while (reader.nextTag() != -1) {
            // The raw adapter for the field's wire type moves the reader past the value, and it
            // has to be consumed before nextTag can move on. The message is made before the loop
            // and never touched, so a decoded message always encodes to zero bytes.
            reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
        }
        reader.endMessage(token);
        return message;
    }

    @Override
    public void encode(ProtoWriter writer, EmptyMessage2 value) throws IOException {
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(EmptyMessage2 value) {
        // Matches encode, which writes only these bytes, so this is 0 for any decoded message.
        return value.unknownFields().size();
    }
}
