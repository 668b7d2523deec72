/*
 * Wire adapter that sizes and decodes CartSkuInfo messages. It maps tags 1 to 6 onto sku_id,
 * sku_count, sku_selected, product_id, seller_id and sku_real_price_val, and hands the price field
 * to PriceInfo3.ADAPTER.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CartSkuInfoAdapter extends ProtoAdapter {
    public CartSkuInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CartSkuInfo.class);
    }

    @Override public int encodedSize(Object obj) {
        CartSkuInfo data = (CartSkuInfo) obj;
        // Sums the tagged size of each field. Wire's sized-with-tag helpers count a null field as
        // zero bytes, so unset fields add nothing, and the byte length of unknownFields is added
        // at the end.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, data.sku_id)
            + ProtoAdapter.INT32.encodedSizeWithTag(2, data.sku_count)
            + ProtoAdapter.BOOL.encodedSizeWithTag(3, data.sku_selected)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, data.product_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(5, data.seller_id)
            + PriceInfo3.ADAPTER.encodedSizeWithTag(6, data.sku_real_price_val)
            + data.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, Object value) {
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        CartSkuInfo value = new CartSkuInfo();
        // The token from beginMessage must be passed back to endMessage once nextTag reports -1,
        // which marks the end of this message's bytes.
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            switch (nextTag) {
                case -1:
                    reader.endMessage(token);
                    return value;
                // When a tag repeats, the later value overwrites the earlier one, so the last
                // occurrence wins.
                case 1:
                    value.sku_id = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 2:
                    value.sku_count = ProtoAdapter.INT32.decode(reader);
                    continue;
                case 3:
                    value.sku_selected = ProtoAdapter.BOOL.decode(reader);
                    continue;
                case 4:
                    value.product_id = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 5:
                    value.seller_id = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 6:
                    value.sku_real_price_val = (PriceInfo3) PriceInfo3.ADAPTER.decode(reader);
                    continue;
                default:
                    // An unrecognized tag is still read with the raw adapter for its peeked
                    // encoding so that the reader moves past it; the value is then discarded.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    fieldEncoding.rawProtoAdapter().decode(reader);
                    continue;
            }
        }
    }
}
