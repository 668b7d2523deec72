/*
 * Decodes a length-delimited SellerSkuInfo and sizes one. Tag 1 is sku_id, tag 2 is product_id and
 * tag 3 is seller_id, so bytes from SkuInfo3's layout would land in swapped fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SellerSkuInfoAdapter extends ProtoAdapter<SellerSkuInfo> {
    public SellerSkuInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SellerSkuInfo.class);
    }

    @Override
    public final int encodedSize(SellerSkuInfo value) {
        // Each non-null ID counts its tag, length varint and bytes. Example: a 10-digit ASCII
        // sku_id takes 1 + 1 + 10 = 12 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.sku_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.product_id) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.seller_id) + value.unknownFields().size();
    }

    @Override
    public final SellerSkuInfo decode(ProtoReader reader) throws IOException {
        SellerSkuInfo sellerskuinfo = new SellerSkuInfo();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // -1 ends the loop at the message's end. Missing tags leave nulls, and duplicates
            // overwrite.
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                sellerskuinfo.sku_id = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag == 2) {
                sellerskuinfo.product_id = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag != 3) {
                // Unknown tags are decoded with the adapter for their wire encoding and thrown
                // away.
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                sellerskuinfo.seller_id = ProtoAdapter.STRING.decode(reader);
            }
        }
        // Must receive the token from beginMessage to close this message.
        reader.endMessage(token);
        return sellerskuinfo;
    }

    @Override
    public final void encode(ProtoWriter writer, SellerSkuInfo value) {
    }
}
