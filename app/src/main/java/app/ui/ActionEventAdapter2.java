/*
 * Converts ActionEvent8 to and from protobuf wire bytes: timestamp as int64 tag 1, action as
 * string tag 2 and name as string tag 3. encodedSize and encode must list the same tags with the
 * same adapters, or the declared length would not match the bytes written.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ActionEventAdapter2 extends ProtoAdapter<ActionEvent8> {
    public ActionEventAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, ActionEvent8.class);
    }

    @Override
    public int encodedSize(ActionEvent8 value) {
        // Each term counts the key plus the value; for example, timestamp 300 costs 1 key byte
        // plus a 2-byte varint, so 3 bytes in all.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.action) +
                ProtoAdapter.STRING.encodedSizeWithTag(3, value.name) +
                value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ActionEvent8 value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.action);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name);
        // Unknown bytes go last, after the known tags, which matches the final term of
        // encodedSize.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public ActionEvent8 decode(ProtoReader reader) throws IOException {
        ActionEvent8 item = new ActionEvent8();
        long token = reader.beginMessage();
        while (true) {
            switch (reader.nextTag()) {
                case -1:
                    reader.endMessage(token);
                    return item;
                case 1:
                    item.timestamp = ProtoAdapter.INT64.decode(reader);
                    break;
                case 2:
                    item.action = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    item.name = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // Unrecognised tags are read only to move past them. Their values are dropped,
                    // so a decoded item keeps empty unknown fields.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
    }
}
