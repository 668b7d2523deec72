/*
 * Reads a display-blocks message from protobuf bytes with Wire: an int32 direction under tag 1 and
 * a repeated list of info cards under tag 2. encodedSize reports the size of both fields plus any
 * held unknown bytes. decode builds a new object and appends each card as it arrives.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class DisplayBlocksAdapter extends ProtoAdapter {
    public DisplayBlocksAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, DisplayBlocks.class);
    }

    @Override
    public final int encodedSize(Object value) {
        DisplayBlocks displayBlocks = (DisplayBlocks) value;
        // The repeated adapter adds one tag and length prefix per card. An empty or null list adds
        // 0.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, displayBlocks.display_direction) + InfoCard2.ADAPTER.asRepeated().encodedSizeWithTag(2, displayBlocks.blocks) + displayBlocks.unknownFields().size();
    }

    // Writes nothing.
    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        DisplayBlocks displayBlocks = new DisplayBlocks();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                displayBlocks.display_direction = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag != 2) {
                // Tags other than 1 and 2 are read by wire type and dropped.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                // Each tag-2 entry decodes one card and appends it, so the list keeps wire order
                // and repeats add up rather than replace.
                displayBlocks.blocks.add(InfoCard2.ADAPTER.decode(protoReader));
            }
        }
        protoReader.endMessage(beginMessage);
        return displayBlocks;
    }
}
