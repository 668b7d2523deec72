/*
 * Converts CollectionStatus to and from protobuf bytes, with status as int32 tag 1 and
 * is_collected as int32 tag 2. decode loops over tags until the reader reports the end of the
 * message, and encode writes fields in the same order that encodedSize counts them.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import java.io.IOException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CollectionStatusAdapter extends ProtoAdapter {
    public CollectionStatusAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CollectionStatus.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        CollectionStatus message = (CollectionStatus) obj;
        // Example: status = 1 and is_collected = 0 give 2 + 2 = 4 bytes, since a present zero is
        // still written; only null adds nothing.
        return message.unknownFields().size()
                + ProtoAdapter.INT32.encodedSizeWithTag(1, message.status)
                + ProtoAdapter.INT32.encodedSizeWithTag(2, message.is_collected);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        CollectionStatus message = (CollectionStatus) obj;
        ProtoAdapter.INT32.encodeWithTag(writer, 1, message.status);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, message.is_collected);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        CollectionStatus message = new CollectionStatus();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                // A repeated tag overwrites the earlier value, so the last occurrence wins.
                message.status = ProtoAdapter.INT32.decode(reader);
            }
            else if (tag == 2) {
                message.is_collected = ProtoAdapter.INT32.decode(reader);
            }
            else {
                // Unrecognized tags are consumed and discarded.
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            }
        }
        reader.endMessage(token);
        return message;
    }
}
