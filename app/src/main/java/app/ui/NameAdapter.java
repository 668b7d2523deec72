/*
 * Serializes NameMessage, one string field name under tag 1, with the Wire reader and writer.
 * decode fills a new message field by field until the end of the message, and encode writes the
 * field and then the unknown-field bytes.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class NameAdapter extends ProtoAdapter {
    public NameAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, NameMessage.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        NameMessage nameMessage = new NameMessage();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    // Unrecognized tags are read with the adapter matching their wire encoding,
                    // which moves past them, and the value is dropped.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    nameMessage.name = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return nameMessage;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        NameMessage nameMessage = (NameMessage) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, nameMessage.name);
        // These bytes are written after the known field, and encodedSize adds the same byte count,
        // so the two methods must change together.
        protoWriter.writeBytes(nameMessage.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        NameMessage nameMessage = (NameMessage) obj;
        return ProtoAdapter.STRING.encodedSizeWithTag(1, nameMessage.name) + nameMessage.unknownFields().size();
    }
}
