/*
 * Wire adapter for PlaceholderMessage: encoding writes only the unknown-field bytes, and decoding
 * reads and drops every field until the message ends, then returns a new instance with no fields.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PlaceholderMessageAdapter extends ProtoAdapter {
    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object value) {
        // Reports the byte length of the unknown fields, which equals what encode writes.
        return ((Message) value).unknownFields().size();
    }

    public PlaceholderMessageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PlaceholderMessage.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        PlaceholderMessage placeholderMessage = new PlaceholderMessage();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // A tag of -1 means the length-delimited message is finished, and endMessage must be
            // called with the value returned by beginMessage.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return placeholderMessage;
            }
            // The raw adapter for each field's wire encoding consumes that field so reading can
            // advance; its value is thrown away.
            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
        protoWriter.writeBytes(((Message) value).unknownFields());
    }
}
