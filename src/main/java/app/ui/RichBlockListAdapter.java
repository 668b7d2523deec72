/*
 * Decodes a RichBlockList by collecting every tag-2 field as a RichBlock3, and computes the
 * encoded size from those blocks.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RichBlockListAdapter extends ProtoAdapter {
    public RichBlockListAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, RichBlockList.class);
    }

    @Override
    public RichBlockList decode(ProtoReader protoReader) throws IOException {
        RichBlockList block = new RichBlockList();
        long taken = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 2) {
                    // Any tag other than 2 is read with its wire encoding's raw adapter and
                    // dropped, which keeps the reader aligned.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    // Each occurrence adds one block, so three tag-2 fields give a three-element
                    // list in stream order.
                    block.ec_rich_blocks.add(RichBlock3.ADAPTER.decode(protoReader));
                }
            } else {
                protoReader.endMessage(taken);
                return block;
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, Object value) {
    }

    @Override
    public int encodedSize(Object value) {
        RichBlockList list = (RichBlockList) value;
        // asRepeated sizes every element with its own tag-2 prefix, and the unknown-field bytes
        // are added on top.
        return RichBlock3.ADAPTER.asRepeated().encodedSizeWithTag(2, list.ec_rich_blocks) + list.unknownFields().size();
    }
}
