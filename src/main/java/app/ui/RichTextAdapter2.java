/*
 * Reads a rich-text message from protobuf bytes with Wire: an int32 type under tag 1, a
 * linked-text message under tag 2 and an icon-text message under tag 3. encodedSize totals all
 * three plus any held unknown bytes. decode builds a new object and hands each nested field to its
 * own adapter.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class RichTextAdapter2 extends ProtoAdapter {
    public RichTextAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, TextContent2.class);
    }

    @Override
    public final int encodedSize(Object value) {
        TextContent2 textContent = (TextContent2) value;
        // Null nested fields add 0, and each set one adds tag + length prefix + its own size.
        // Example: type 1 alone gives 2 bytes.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, textContent.type) + TextWithLink.ADAPTER.encodedSizeWithTag(2, textContent.text_with_link) + TextWithIcons.ADAPTER.encodedSizeWithTag(3, textContent.text_with_image) + textContent.unknownFields().size();
    }

    // Writes nothing.
    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        TextContent2 textContent = new TextContent2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                textContent.type = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag == 2) {
                // Both nested parts can be set at once, since nothing here clears one when the
                // other arrives.
                textContent.text_with_link = TextWithLink.ADAPTER.decode(protoReader);
            } else if (nextTag != 3) {
                // Tags outside 1 to 3 are read by wire type and dropped.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                textContent.text_with_image = TextWithIcons.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return textContent;
    }
}
