/*
 * Converts Margins to and from protobuf wire format using Wire's ProtoReader and ProtoWriter.
 * decode reads tags until the reader reports -1. It maps tag 1 to top, 2 to trailing, 3 to bottom
 * and 4 to leading, and it reads and drops any other tag. encodedSize and encode use the same
 * mapping, and encode writes the four fields in tag order followed by the message's stored
 * unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MarginsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        Margins margins = new Margins();
        // The token from beginMessage must be passed to endMessage after the loop, so the reader
        // can close the message at its declared end.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                // If a tag repeats, the later value overwrites the earlier one.
                margins.top = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag == 2) {
                margins.trailing = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag == 3) {
                margins.bottom = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag != 4) {
                // For an unrecognised tag, decoding it with the adapter for its wire encoding
                // moves the reader past its bytes, so the next nextTag starts at a field boundary.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                margins.leading = ProtoAdapter.INT32.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return margins;
    }

    @Override
    public final int encodedSize(Object obj) {
        Margins margins = (Margins) obj;
        // Example: only top = 5 gives 1 tag byte + 1 varint byte = 2 bytes, and null fields add 0.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, margins.top) + ProtoAdapter.INT32.encodedSizeWithTag(2, margins.trailing) + ProtoAdapter.INT32.encodedSizeWithTag(3, margins.bottom) + ProtoAdapter.INT32.encodedSizeWithTag(4, margins.leading) + margins.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        Margins margins = (Margins) obj;
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, margins.top);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, margins.trailing);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, margins.bottom);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 4, margins.leading);
        protoWriter.writeBytes(margins.unknownFields());
    }

    public MarginsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Margins.class);
    }
}
