/*
 * Reads DiscountInfo4 from protobuf wire data and measures its encoded size. decode fills a fresh
 * DiscountInfo4 from tag 1 (icon), tag 2 (text) and tag 3 (description). encodedSize adds up the
 * tagged sizes of those same fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DiscountInfoAdapter2 extends ProtoAdapter<DiscountInfo4> {
    
    public DiscountInfoAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, DiscountInfo4.class);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, DiscountInfo4 discountInfo) {
    }

    @Override
    public final int encodedSize(DiscountInfo4 discountInfo) {
        DiscountInfo4 discountInfo2 = discountInfo;
        // Null fields add 0; with only discount_desc set to "abc" and no unknown fields, the
        // result is 1 tag byte + 1 length byte + 3 bytes = 5.
        return Icon3.ADAPTER.encodedSizeWithTag(1, discountInfo2.discount_icon) + ProtoAdapter.STRING.encodedSizeWithTag(2, discountInfo2.discount_text) + ProtoAdapter.STRING.encodedSizeWithTag(3, discountInfo2.discount_desc) + discountInfo2.unknownFields().size();
    }

    @Override
    public final DiscountInfo4 decode(ProtoReader protoReader) throws IOException {
        DiscountInfo4 discountInfo = new DiscountInfo4();
        // beginMessage and endMessage bracket the loop; nextTag returns -1 once this message's
        // bytes are used up.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                discountInfo.discount_icon = Icon3.ADAPTER.decode(protoReader);
            } else if (nextTag == 2) {
                discountInfo.discount_text = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 3) {
                // Tags other than 1 to 3 are read with the adapter for their wire encoding and
                // discarded, which moves the reader past that field.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                discountInfo.discount_desc = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return discountInfo;
    }
}
