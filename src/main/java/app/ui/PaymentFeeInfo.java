/*
 * Wire protobuf message describing a payment service fee. It holds a Price3 fee, a tips string, a
 * ButtonInfo7 tool tip, a PromotionInfo2, and two repeated fields: promotion texts and
 * InstallmentPromotion entries. PaymentFeeInfoAdapter decodes bytes into these public fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PaymentFeeInfo extends Message<PaymentFeeInfo, PaymentFeeInfoBuilder> {
    public static final ProtoAdapter<PaymentFeeInfo> ADAPTER = new PaymentFeeInfoAdapter();
    public List<String> deduplicated_payment_fee_promotion_texts;
    public PromotionInfo2 payment_promotion_info;
    public List<InstallmentPromotion> payment_fee_promotion_basic_infos;
    public Price3 payment_service_fee;
    public String payment_service_fee_tips;
    public ButtonInfo7 payment_service_fee_tool_tips;

    // No builder is provided; always returns null.
    @Override // com.squareup.wire.Message
    public Message.Builder newBuilder() {
        newBuilderInternal();
        return null;
    }

    public PaymentFeeInfo() {
        super(ADAPTER, ByteString.EMPTY);
        // The two lists are set here rather than left null because decode calls add on them for
        // every tag 5 and tag 6 it reads.
        this.deduplicated_payment_fee_promotion_texts = ListUtils15.emptyList();
        this.payment_fee_promotion_basic_infos = ListUtils15.emptyList();
    }

    public PaymentFeeInfoBuilder newBuilderInternal() {
        return null;
    }
}
