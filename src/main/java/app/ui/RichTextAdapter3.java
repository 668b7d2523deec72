/*
 * Wire adapter that decodes a RichText by reading the title from field 1 and appending one
 * RichBlock2 per field 2 entry, and that computes its encoded size.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RichTextAdapter3 extends ProtoAdapter {
    public RichTextAdapter3() {
        super(FieldEncoding.LENGTH_DELIMITED, RichText.class);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        RichText richText = new RichText();
        // The token must be passed to endMessage, which closes this nested message and restores
        // the reader's limit.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    // If the title repeats, the last occurrence wins.
                    richText.title = (String) ProtoAdapter.STRING.decode(protoReader);
                } else if (nextTag != 2) {
                    // Unknown tags are decoded with the raw adapter and discarded so reading stays
                    // aligned.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    // Each occurrence of tag 2 is one block, appended in the order it appears on
                    // the wire.
                    richText.rich_blocks.add(RichBlock2.ADAPTER.decode(protoReader));
                }
            } else {
                protoReader.endMessage(beginMessage);
                return richText;
            }
        }
    }

    @Override
    public final int encodedSize(Object value) {
        RichText richText = (RichText) value;
        // asRepeated sizes each block with its own tag and length prefix. An empty list and a null
        // title each add zero bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, richText.title) + RichBlock2.ADAPTER.asRepeated().encodedSizeWithTag(2, richText.rich_blocks) + richText.unknownFields().size();
    }
}
