/*
 * Decodes a length-delimited SkuInfo3 and computes its size. Tag 1 is product_id, tag 2 is sku_id
 * and tag 3 is seller_id, the same layout as SkuSellerInfoAdapter.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SkuInfoAdapter3 extends ProtoAdapter<SkuInfo3> {
    public SkuInfoAdapter3() {
        super(FieldEncoding.LENGTH_DELIMITED, SkuInfo3.class);
    }

    @Override
    public final int encodedSize(SkuInfo3 value) {
        // Sums the tagged sizes of the three strings, with nulls adding zero. Example: product_id
        // "P1" and sku_id "S9" give 4 + 4 = 8 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.product_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.sku_id) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.seller_id) + value.unknownFields().size();
    }

    @Override
    public final SkuInfo3 decode(ProtoReader reader) throws IOException {
        SkuInfo3 skuinfo = new SkuInfo3();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // -1 from nextTag ends this message. Any field whose tag is absent remains null.
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                skuinfo.product_id = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag == 2) {
                skuinfo.sku_id = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag != 3) {
                // Tags outside 1 to 3 are consumed with their raw-encoding adapter and ignored.
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                skuinfo.seller_id = ProtoAdapter.STRING.decode(reader);
            }
        }
        // Ends the scope that beginMessage opened, using its token.
        reader.endMessage(token);
        return skuinfo;
    }

    @Override
    public final void encode(ProtoWriter writer, SkuInfo3 value) {
    }
}
