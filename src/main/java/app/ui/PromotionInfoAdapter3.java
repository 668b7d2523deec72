/*
 * Wire ProtoAdapter for PromotionInfo6 that computes its encoded size and decodes it tag by tag.
 * Tags map as follows: 1 is order_promotion_cache_key, 2 is platform_discount, 3 is
 * voucher_selected_info, 4 is coupon_schema and 5 is title. Decoding loops between beginMessage
 * and endMessage and skips any other tag.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PromotionInfoAdapter3 extends ProtoAdapter<PromotionInfo6> {
    public PromotionInfoAdapter3() {
        super(FieldEncoding.LENGTH_DELIMITED, PromotionInfo6.class);
    }

    @Override
    public int encodedSize(PromotionInfo6 promotionInfo6) {
        // The size sums each tagged field plus the retained unknown-field bytes; Wire's
        // encodedSizeWithTag counts a null string as 0 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, promotionInfo6.order_promotion_cache_key) + ProtoAdapter.STRING.encodedSizeWithTag(2, promotionInfo6.platform_discount) + VoucherInfo2.ADAPTER.asRepeated().encodedSizeWithTag(3, promotionInfo6.voucher_selected_info) + ProtoAdapter.STRING.encodedSizeWithTag(4, promotionInfo6.coupon_schema) + ProtoAdapter.STRING.encodedSizeWithTag(5, promotionInfo6.title) + promotionInfo6.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, PromotionInfo6 promotionInfo6) {
    }

    @Override
    public PromotionInfo6 decode(ProtoReader protoReader) {
        PromotionInfo6 promotionInfo6 = new PromotionInfo6();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // The nested ifs act as a switch on the tag; -1 ends the loop.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            if (nextTag != 4) {
                                if (nextTag != 5) {
                                    // An unknown tag is read with its raw wire-encoding adapter
                                    // and dropped, keeping the reader positioned on the next
                                    // field.
                                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                                } else {
                                    // Scalar string tags overwrite, so if tag 5 appears twice the
                                    // last value wins, whereas tag 3 accumulates.
                                    promotionInfo6.title = ProtoAdapter.STRING.decode(protoReader);
                                }
                            } else {
                                promotionInfo6.coupon_schema = ProtoAdapter.STRING.decode(protoReader);
                            }
                        } else {
                            promotionInfo6.voucher_selected_info.add(VoucherInfo2.ADAPTER.decode(protoReader));
                        }
                    } else {
                        promotionInfo6.platform_discount = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    promotionInfo6.order_promotion_cache_key = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                // The token from beginMessage is closed here before the message returns.
                protoReader.endMessage(beginMessage);
                return promotionInfo6;
            }
        }
    }
}
