/*
 * Protobuf adapter for PaymentFeeInfo: tag 1 payment_service_fee (Price3), 2 tips string, 3 tool
 * tips (ButtonInfo7), 4 promotion info (PromotionInfo2), 5 repeated strings and 6 repeated
 * InstallmentPromotion. decode walks tags until the message ends, setting singular fields and
 * appending to repeated ones. encodedSize sums all six tags plus unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PaymentFeeInfoAdapter extends ProtoAdapter<PaymentFeeInfo> {
    public PaymentFeeInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PaymentFeeInfo.class);
    }

    // Encoding writes nothing for this message.
    public void encode(ProtoWriter writer, PaymentFeeInfo value) {
    }

    public int encodedSize(PaymentFeeInfo value) {
        // asRepeated() sizes a list as one tagged entry per element. For example, texts ["a",
        // "bc"] at tag 5 cost (1+1+1) + (1+1+2) = 7 bytes, and an empty list costs 0.
        return Price3.ADAPTER.encodedSizeWithTag(1, value.payment_service_fee) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.payment_service_fee_tips) + ButtonInfo7.ADAPTER.encodedSizeWithTag(3, value.payment_service_fee_tool_tips) + PromotionInfo2.ADAPTER.encodedSizeWithTag(4, value.payment_promotion_info) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.deduplicated_payment_fee_promotion_texts) + InstallmentPromotion.ADAPTER.asRepeated().encodedSizeWithTag(6, value.payment_fee_promotion_basic_infos) + value.unknownFields().size();
    }

    public PaymentFeeInfo decode(ProtoReader reader) {
        PaymentFeeInfo paymentFeeInfo = new PaymentFeeInfo();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                // break only leaves the switch, so the while loop goes on to the next tag.
                switch (tag) {
                    case 1:
                        paymentFeeInfo.payment_service_fee = Price3.ADAPTER.decode(reader);
                        break;
                    case 2:
                        paymentFeeInfo.payment_service_fee_tips = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        paymentFeeInfo.payment_service_fee_tool_tips = ButtonInfo7.ADAPTER.decode(reader);
                        break;
                    case 4:
                        paymentFeeInfo.payment_promotion_info = PromotionInfo2.ADAPTER.decode(reader);
                        break;
                    case 5:
                        // Each tag-5 occurrence appends one string, so list order follows wire
                        // order and duplicate texts are kept.
                        paymentFeeInfo.deduplicated_payment_fee_promotion_texts.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        // Each tag-6 occurrence decodes one nested InstallmentPromotion and
                        // appends it in wire order.
                        paymentFeeInfo.payment_fee_promotion_basic_infos.add(InstallmentPromotion.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unknown tags are read with the adapter for their wire encoding and
                        // discarded.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;
                }
            } else {
                reader.endMessage(token);
                return paymentFeeInfo;
            }
        }
    }
}
