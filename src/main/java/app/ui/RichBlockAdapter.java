/*
 * Wire adapter that decodes a RichBlock2 from protobuf bytes and computes its encoded size. Field
 * 1 goes to the int32 decoder, and fields 2, 3 and 4 go to nested message adapters.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RichBlockAdapter extends ProtoAdapter {
    public RichBlockAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, RichBlock2.class);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        RichBlock2 richBlock = new RichBlock2();
        // The token must be passed to endMessage, which closes this nested message and restores
        // the reader's limit.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // A return of -1 means the message's bytes are used up.
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    // If field 1 repeats, the last value wins; the same holds for the message
                    // fields below.
                    richBlock.rich_block_type = ProtoAdapter.INT32.decode(protoReader);
                } else if (nextTag == 2) {
                    richBlock.link_rich_text = LinkRichTextProto.ADAPTER.decode(protoReader);
                } else if (nextTag == 3) {
                    richBlock.image = ImageInfo3.ADAPTER.decode(protoReader);
                } else if (nextTag != 4) {
                    // Unknown tags are read with the raw adapter for their wire type and
                    // discarded, which keeps the reader aligned without storing the bytes.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    // Reached only for tag 4, because every other tag is caught by the branches
                    // above.
                    richBlock.xl_link_rich_text = XlTypeMessage.ADAPTER.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return richBlock;
            }
        }
    }

    @Override
    public final int encodedSize(Object value) {
        RichBlock2 richBlock = (RichBlock2) value;
        // Sums the per-field sizes, with null fields counting zero. If only rich_block_type is
        // set, to 5, the size is 2: one key byte and one varint byte.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, richBlock.rich_block_type) + LinkRichTextProto.ADAPTER.encodedSizeWithTag(2, richBlock.link_rich_text) + ImageInfo3.ADAPTER.encodedSizeWithTag(3, richBlock.image) + XlTypeMessage.ADAPTER.encodedSizeWithTag(4, richBlock.xl_link_rich_text) + richBlock.unknownFields().size();
    }
}
