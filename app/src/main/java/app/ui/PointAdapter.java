/*
 * Converts Point2 to and from protobuf bytes, with x as float tag 1 and y as float tag 2. Floats
 * use fixed 32-bit encoding, so sizes do not depend on the values, and encode writes fields in the
 * order encodedSize counts them.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PointAdapter extends ProtoAdapter {
    public PointAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Point2.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        Point2 message = (Point2) obj;
        // Each present float is one key byte plus four data bytes: x = 1.5 and y = -2 give 5 + 5 =
        // 10 bytes.
        return message.unknownFields().size()
                + ProtoAdapter.FLOAT.encodedSizeWithTag(1, message.x)
                + ProtoAdapter.FLOAT.encodedSizeWithTag(2, message.y);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        Point2 message = (Point2) obj;
        ProtoAdapter.FLOAT.encodeWithTag(writer, 1, message.x);
        ProtoAdapter.FLOAT.encodeWithTag(writer, 2, message.y);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        Point2 message = new Point2();
        // nextTag yields -1 at the message end, which ends the loop.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                message.x = ProtoAdapter.FLOAT.decode(reader);
            }
            else if (tag == 2) {
                message.y = ProtoAdapter.FLOAT.decode(reader);
            }
            else {
                // Skips unknown tags without keeping them.
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            }
        }
        reader.endMessage(token);
        return message;
    }
}
