/*
 * Wire adapter for EmptyMessage: encoding writes only the message's unknown-field bytes, and
 * decoding skips every incoming field until the message ends, then returns a new empty instance.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class EmptyMessageAdapter extends ProtoAdapter {
    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object value) {
        // Size is the byte length of the unknown fields, which matches exactly what encode writes.
        return ((Message) value).unknownFields().size();
    }

    public EmptyMessageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, EmptyMessage.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        EmptyMessage emptyMessage = new EmptyMessage();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // A tag of -1 marks the end of this length-delimited message, and endMessage must then
            // close the scope that beginMessage opened.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return emptyMessage;
            }
            // Each field is read through the raw adapter for its wire encoding so the reader moves
            // past it; the decoded value is discarded.
            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
        protoWriter.writeBytes(((Message) value).unknownFields());
    }
}
