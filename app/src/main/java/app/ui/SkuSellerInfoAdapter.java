/*
 * Decodes a length-delimited SkuSellerInfo and sizes one. Tag 1 is product_id, tag 2 is sku_id and
 * tag 3 is seller_id, matching SkuInfoAdapter3 but not SellerSkuInfoAdapter.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SkuSellerInfoAdapter extends ProtoAdapter<SkuSellerInfo> {
    public SkuSellerInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SkuSellerInfo.class);
    }

    @Override
    public final int encodedSize(SkuSellerInfo value) {
        // Each present string adds its tag byte, its length varint and its UTF-8 bytes. Example: a
        // 128-byte seller_id needs a 2-byte length, so 1 + 2 + 128 = 131.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.product_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.sku_id) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.seller_id) + value.unknownFields().size();
    }

    @Override
    public final SkuSellerInfo decode(ProtoReader reader) throws IOException {
        SkuSellerInfo skusellerinfo = new SkuSellerInfo();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // The loop stops on -1 at the message's end. Duplicated tags keep the last value, and
            // absent ones leave null.
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                skusellerinfo.product_id = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag == 2) {
                skusellerinfo.sku_id = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag != 3) {
                // Unrecognised tags are read with the adapter for their wire encoding and
                // discarded, so decoding continues past them.
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                skusellerinfo.seller_id = ProtoAdapter.STRING.decode(reader);
            }
        }
        // Closes the message with the token that beginMessage returned; the two calls must match.
        reader.endMessage(token);
        return skusellerinfo;
    }

    @Override
    public final void encode(ProtoWriter writer, SkuSellerInfo value) {
    }
}
