/*
 * Wire codec for Bounds, whose four floats sit on tags 1 to 4: decode loops over tags until the
 * reader signals the end, while encodedSize and encode walk the same tags in ascending order and
 * add the object's unknown-field bytes, so those two methods must change together.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BoundingBoxAdapter extends ProtoAdapter<Bounds> {
    public BoundingBoxAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Bounds.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Bounds decode(ProtoReader protoReader) throws IOException {
        Bounds bounds = new Bounds();
        // This token must be handed back to endMessage once nextTag gives -1, which closes the
        // nested message.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return bounds;
            } else if (nextTag == 1) {
                // A repeated tag overwrites the earlier value, so the last occurrence wins.
                bounds.xmin = ProtoAdapter.FLOAT.decode(protoReader);
            } else if (nextTag == 2) {
                bounds.ymin = ProtoAdapter.FLOAT.decode(protoReader);
            } else if (nextTag == 3) {
                bounds.xmax = ProtoAdapter.FLOAT.decode(protoReader);
            } else if (nextTag != 4) {
                // Tags other than 1 to 4 are consumed and discarded; tag 4 falls through to the
                // final branch.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                bounds.ymax = ProtoAdapter.FLOAT.decode(protoReader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Bounds bounds) {
        // A set float costs 5 bytes (one tag byte plus four data bytes) and a null one 0, so four
        // set values with no unknown fields give 20.
        return ProtoAdapter.FLOAT.encodedSizeWithTag(1, bounds.xmin) + ProtoAdapter.FLOAT.encodedSizeWithTag(2, bounds.ymin) + ProtoAdapter.FLOAT.encodedSizeWithTag(3, bounds.xmax) + ProtoAdapter.FLOAT.encodedSizeWithTag(4, bounds.ymax) + bounds.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Bounds bounds) throws IOException {
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 1, bounds.xmin);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 2, bounds.ymin);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 3, bounds.xmax);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 4, bounds.ymax);
        protoWriter.writeBytes(bounds.unknownFields());
    }
}
