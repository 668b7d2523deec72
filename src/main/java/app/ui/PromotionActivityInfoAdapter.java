/*
 * Wire adapter that sizes and decodes PromotionActivityInfo by mapping tags 1 to 14 onto its
 * fields. Repeated tags 5 and 6 hold strings, tag 7 holds CartSkuInfo messages decoded by
 * CartSkuInfo.ADAPTER, and tag 8 is decoded by SkuItem2.ADAPTER.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PromotionActivityInfoAdapter extends ProtoAdapter {
    public PromotionActivityInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PromotionActivityInfo.class);
    }

    @Override public int encodedSize(Object obj) {
        PromotionActivityInfo data = (PromotionActivityInfo) obj;
        // Each term counts both its tag and its value. Wire's helpers count a null single field or
        // an empty list as zero bytes, and asRepeated adds one tagged entry per element, so a list
        // of three IDs counts three tags. The length of unknownFields is added last.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, data.seller_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, data.activity_id)
            + ProtoAdapter.INT32.encodedSizeWithTag(3, data.fulfillment_type)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, data.threshold_diff)
            + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, data.pinup_product_ids)
            + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, data.related_product_ids)
            + CartSkuInfo.ADAPTER.asRepeated().encodedSizeWithTag(7, data.cart_sku_info_list)
            + SkuItem2.ADAPTER.encodedSizeWithTag(8, data.addon_product_info)
            + ProtoAdapter.STRING.encodedSizeWithTag(9, data.related_product_ids_str)
            + ProtoAdapter.STRING.encodedSizeWithTag(10, data.voucher_type_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(11, data.voucher_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(12, data.promotion_template)
            + ProtoAdapter.STRING.encodedSizeWithTag(13, data.da_info)
            + ProtoAdapter.STRING.encodedSizeWithTag(14, data.theme_based_params)
            + data.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, Object value) {
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        PromotionActivityInfo value = new PromotionActivityInfo();
        // beginMessage returns a token that endMessage needs once nextTag reports -1, which marks
        // the end of this message.
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            switch (nextTag) {
                case -1:
                    reader.endMessage(token);
                    return value;
                // Single-valued tags overwrite their field, so if tag 1 appears twice, the later
                // seller_id is kept.
                case 1:
                    value.seller_id = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 2:
                    value.activity_id = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 3:
                    value.fulfillment_type = ProtoAdapter.INT32.decode(reader);
                    continue;
                case 4:
                    value.threshold_diff = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 5:
                    // Repeated tags append in arrival order: reading tag 5 as p1 and then as p2
                    // leaves pinup_product_ids as [p1, p2].
                    value.pinup_product_ids.add((String) ProtoAdapter.STRING.decode(reader));
                    continue;
                case 6:
                    value.related_product_ids.add((String) ProtoAdapter.STRING.decode(reader));
                    continue;
                case 7:
                    // Each tag 7 entry is a complete embedded CartSkuInfo; it is decoded by its
                    // own adapter and then appended.
                    value.cart_sku_info_list.add((CartSkuInfo) CartSkuInfo.ADAPTER.decode(reader));
                    continue;
                case 8:
                    // A later tag 8 replaces any earlier add-on product instead of merging with
                    // it.
                    value.addon_product_info = (SkuItem2) SkuItem2.ADAPTER.decode(reader);
                    continue;
                case 9:
                    value.related_product_ids_str = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 10:
                    value.voucher_type_id = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 11:
                    value.voucher_id = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 12:
                    value.promotion_template = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 13:
                    value.da_info = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 14:
                    value.theme_based_params = ProtoAdapter.STRING.decode(reader);
                    continue;
                default:
                    // An unknown field is read with the raw adapter for its peeked encoding only
                    // so the reader advances; its value is discarded.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    fieldEncoding.rawProtoAdapter().decode(reader);
                    continue;
            }
        }
    }
}
