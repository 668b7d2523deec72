/*
 * Reads a ContentBlock3 from protobuf bytes and works out how many bytes it takes. decode starts
 * from an empty message and sets each field as its tag arrives until the reader reports the end.
 * encodedSize adds the tagged size of each of the three fields to the unknown-field bytes, using
 * the same tag numbers that decode reads.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ContentBlockAdapter extends ProtoAdapter {

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        ContentBlock3 contentBlock = new ContentBlock3();
        // The token from beginMessage must be handed back to endMessage once nextTag returns -1,
        // which marks the end of this message.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return contentBlock;
            } else if (nextTag == 1) {
                // A repeated tag replaces the earlier value instead of merging into it, so the
                // last occurrence wins.
                contentBlock.ec_rich_text = TemplateText2.ADAPTER.decode(protoReader);
            } else if (nextTag == 2) {
                contentBlock.margin = RegionBounds.ADAPTER.decode(protoReader);
            } else if (nextTag != 3) {
                // Any other tag is read with the raw adapter for its wire encoding and thrown
                // away, so the result holds no unknown fields.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                contentBlock.padding = RegionBounds.ADAPTER.decode(protoReader);
            }
        }
    }

    public ContentBlockAdapter() {
        // LENGTH_DELIMITED means that a ContentBlock3 nested in another message is written as a
        // length-prefixed field.
        super(FieldEncoding.LENGTH_DELIMITED, ContentBlock3.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        ContentBlock3 contentBlock3 = (ContentBlock3) obj;
        // A null field adds zero. For example, a block with only margin set to a 4-byte message
        // counts 1 key byte, 1 length byte and 4, so 6.
        int encodedSizeWithTag = TemplateText2.ADAPTER.encodedSizeWithTag(1, contentBlock3.ec_rich_text) + RegionBounds.ADAPTER.encodedSizeWithTag(2, contentBlock3.margin) + RegionBounds.ADAPTER.encodedSizeWithTag(3, contentBlock3.padding);
        return contentBlock3.unknownFields().size() + encodedSizeWithTag;
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }
}
