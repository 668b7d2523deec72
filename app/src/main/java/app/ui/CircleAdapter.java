/*
 * Converts Circle to and from protobuf bytes, with size under tag 1 and radius under tag 2.
 * encodedSize and encode walk the fields in the same order, so the computed length matches the
 * written bytes, which Wire relies on when Circle is nested.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import java.io.IOException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CircleAdapter extends ProtoAdapter {
    public CircleAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Circle.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        Circle message = (Circle) obj;
        // Each set int32 costs one key byte plus its varint, so size = 5 and radius = 20 give 2 +
        // 2 = 4 bytes; a null field adds 0.
        return message.unknownFields().size()
                + ProtoAdapter.INT32.encodedSizeWithTag(1, message.size)
                + ProtoAdapter.INT32.encodedSizeWithTag(2, message.radius);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        Circle message = (Circle) obj;
        ProtoAdapter.INT32.encodeWithTag(writer, 1, message.size);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, message.radius);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        Circle message = new Circle();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                message.size = ProtoAdapter.INT32.decode(reader);
            }
            else if (tag == 2) {
                message.radius = ProtoAdapter.INT32.decode(reader);
            }
            else {
                // Skips any other tag's value so decoding continues.
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            }
        }
        reader.endMessage(token);
        return message;
    }
}
