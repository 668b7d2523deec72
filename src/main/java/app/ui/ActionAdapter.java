/*
 * Converts Action2 to and from protobuf wire format. decode maps tag 1 to schema, 2 to text, 3 to
 * an ImageModel2 submessage and 4 to icon, and it skips other tags until the reader returns -1.
 * encodedSize and encode use the same mapping. encode writes tags 1 to 4 in order and then appends
 * the stored unknown-field bytes. ActionGroupAdapter runs this adapter for each action in a group.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ActionAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        Action2 action2 = new Action2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                action2.schema = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                action2.text = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 3) {
                action2.deprecated = ImageModel2.ADAPTER.decode(protoReader);
            } else if (nextTag != 4) {
                // Unknown tags are read with their wire-encoding adapter only to advance the
                // reader, and their values are discarded.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                action2.icon = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return action2;
    }

    @Override
    public final int encodedSize(Object obj) {
        Action2 action2 = (Action2) obj;
        // Example: with only text set to a two-character string, the size is 1 tag byte + 1 length
        // byte + 2 = 4 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, action2.schema) + ProtoAdapter.STRING.encodedSizeWithTag(2, action2.text) + ImageModel2.ADAPTER.encodedSizeWithTag(3, action2.deprecated) + ProtoAdapter.STRING.encodedSizeWithTag(4, action2.icon) + action2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        Action2 action2 = (Action2) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, action2.schema);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, action2.text);
        ImageModel2.ADAPTER.encodeWithTag(protoWriter, 3, action2.deprecated);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, action2.icon);
        // Unknown fields go after the known tags, which matches the total that encodedSize
        // computes.
        protoWriter.writeBytes(action2.unknownFields());
    }

    public ActionAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Action2.class);
    }
}
