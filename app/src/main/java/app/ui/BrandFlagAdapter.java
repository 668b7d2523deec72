/*
 * Decodes the length-delimited protobuf form of BrandFlagMessage. Field 1 is read as a boolean
 * into is_brand, and every other field is skipped. encodedSize adds the tagged size of is_brand to
 * the size of the message's unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BrandFlagAdapter extends ProtoAdapter<BrandFlagMessage> {
    public BrandFlagAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BrandFlagMessage.class);
    }

    @Override
    public final BrandFlagMessage decode(ProtoReader protoReader) throws IOException {
        BrandFlagMessage brandFlagMessage = new BrandFlagMessage();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 at the end of the current message, so endMessage closes the scope
            // opened by beginMessage before the filled message is returned.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return brandFlagMessage;
            } else if (nextTag != 1) {
                // An unrecognised tag is read with the adapter for its wire encoding and the value
                // is thrown away, so the loop can move past it.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                // If field 1 appears more than once, each read overwrites the last, so the final
                // value wins.
                brandFlagMessage.is_brand = ProtoAdapter.BOOL.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, BrandFlagMessage brandFlagMessage) throws IOException {
    }

    @Override
    public final int encodedSize(BrandFlagMessage brandFlagMessage) {
        BrandFlagMessage brandFlagMessage2 = brandFlagMessage;
        // A null is_brand adds no bytes for field 1.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, brandFlagMessage2.is_brand) + brandFlagMessage2.unknownFields().size();
    }
}
