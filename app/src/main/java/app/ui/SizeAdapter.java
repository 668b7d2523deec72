/*
 * Reads Size2 from protobuf, putting tag 1 into width and tag 2 into height and dropping the value
 * of any other tag. encodedSize adds up the key and varint bytes for both fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SizeAdapter extends ProtoAdapter {
    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        Size2 size2 = new Size2();
        // The matching endMessage(token) runs only when nextTag returns -1, which marks the end of
        // this message.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        // A second width tag replaces the value from the first.
                        size2.width = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 2:
                        size2.height = ProtoAdapter.INT32.decode(reader);
                        break;
                    default:
                        // Skips fields with unknown tags.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;
                }
            } else {
                reader.endMessage(token);
                return size2;
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        Size2 size2 = (Size2) obj;
        // For width 100 and height 300 this gives 1 + 1 plus 1 + 2, 5 bytes in all, because 300
        // needs two varint bytes.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, size2.width) + ProtoAdapter.INT32.encodedSizeWithTag(2, size2.height) + size2.unknownFields().size();
    }

    public SizeAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Size2.class);
    }
}
