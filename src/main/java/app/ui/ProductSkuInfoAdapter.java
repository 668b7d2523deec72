/*
 * Wire ProtoAdapter for ProductSkuInfo that computes encoded size and decodes messages field by
 * field, keyed by tag number. Tags 1 to 10 map to the ten message fields: strings for ids, names
 * and texts, INT32 for amount and biz type, INT64 for tier, and nested Price2 and ImageInfo3
 * adapters. encodedSize sums each field's tagged size plus the size of the message's
 * unknownFields. decode reads tags until the reader reports the end of the message.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ProductSkuInfoAdapter extends ProtoAdapter {
    public ProductSkuInfoAdapter() {
        // LENGTH_DELIMITED is the wire encoding used for embedded messages, so this adapter can
        // itself be nested under a tag.
        super(FieldEncoding.LENGTH_DELIMITED, ProductSkuInfo.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        ProductSkuInfo value = (ProductSkuInfo) obj;
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        // Tags 1 and 2 are summed first and the rest are added in the return expression; the order
        // does not change the total. Wire's encodedSizeWithTag gives 0 for a null value, so absent
        // fields add nothing.
        int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(2, value.product_name) + protoAdapter.encodedSizeWithTag(1, value.product_id);
        ProtoAdapter protoAdapter2 = ProtoAdapter.INT64;
        // protoAdapter still refers to STRING here, so tags 3, 4 and 10 are sized as strings,
        // while protoAdapter2 is INT64 for tier_id.
        return protoAdapter.encodedSizeWithTag(10, value.gift_discount_text) + ProtoAdapter.INT32.encodedSizeWithTag(9, value.biz_type) + protoAdapter2.encodedSizeWithTag(8, value.tier_id) + ImageInfo3.ADAPTER.encodedSizeWithTag(7, value.image) + ProtoAdapter.INT32.encodedSizeWithTag(6, value.sku_amount) + Price2.ADAPTER.encodedSizeWithTag(5, value.price) + protoAdapter.encodedSizeWithTag(4, value.sale_props_str) + protoAdapter.encodedSizeWithTag(3, value.sku_id) + encodedSizeWithTag + value.unknownFields().size();
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ProductSkuInfo productSkuInfo = new ProductSkuInfo();
        // beginMessage returns a token that endMessage must receive to close this nested message
        // and restore the reader's limit.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 means there are no more fields in this message, so the filled instance is
            // returned only after endMessage.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return productSkuInfo;
            }
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            switch (nextTag) {
                case 1:
                    productSkuInfo.product_id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 2:
                    productSkuInfo.product_name = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 3:
                    productSkuInfo.sku_id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 4:
                    productSkuInfo.sale_props_str = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 5:
                    productSkuInfo.price = Price2.ADAPTER.decode(protoReader);
                    break;
                case 6:
                    productSkuInfo.sku_amount = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 7:
                    productSkuInfo.image = ImageInfo3.ADAPTER.decode(protoReader);
                    break;
                case 8:
                    productSkuInfo.tier_id = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 9:
                    productSkuInfo.biz_type = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 10:
                    productSkuInfo.gift_discount_text = ProtoAdapter.STRING.decode(protoReader);
                    break;
                default:
                    // Unknown tags are read with the raw adapter for their wire encoding and
                    // discarded, which keeps the reader aligned for the next tag.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    break;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }
}
