/*
 * Decodes a RichBlock3 field by field from a length-delimited protobuf stream and computes its
 * encoded size; tag 1 is an int32 type, and tags 2 to 4 are nested messages decoded by their own
 * adapters.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RichBlockAdapter2 extends ProtoAdapter {

    public RichBlockAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, RichBlock3.class);
    }

    @Override
    public RichBlock3 decode(ProtoReader protoReader) throws IOException {
        RichBlock3 block = new RichBlock3();
        // beginMessage returns a token that must be handed back to endMessage once nextTag reports
        // -1, which marks the end of this message's bytes.
        long taken = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // A tag that appears again overwrites the earlier value, so the last
                        // occurrence wins.
                        block.rich_block_type = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 2:
                        block.ec_rich_text = RichText.ADAPTER.decode(protoReader);
                        break;
                    case 3:
                        block.image = Image2.ADAPTER.decode(protoReader);
                        break;
                    case 4:
                        block.xl_ec_rich_text = XlEcRichText.ADAPTER.decode(protoReader);
                        break;
                    default:
                        // An unknown tag is read with the raw adapter for its wire encoding and
                        // the result is discarded, which moves the reader on to the next field.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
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
        RichBlock3 block = (RichBlock3) value;
        // Sums each field's tagged size and the unknown-field bytes; Wire's encodedSizeWithTag
        // counts a null field as 0, so unset fields add nothing.
        return (((ProtoAdapter.INT32.encodedSizeWithTag(1, block.rich_block_type) + RichText.ADAPTER.encodedSizeWithTag(2, block.ec_rich_text)) + Image2.ADAPTER.encodedSizeWithTag(3, block.image)) + XlEcRichText.ADAPTER.encodedSizeWithTag(4, block.xl_ec_rich_text)) + block.unknownFields().size();
    }
}
