/*
 * Converts InstallmentPlan2 messages to and from the protobuf wire format under the Wire library's
 * ProtoAdapter contract. encodedSize adds up the bytes each of the 38 tagged fields would occupy,
 * plus the message's retained unknown bytes. decode fills a new InstallmentPlan2 by reading tag
 * and value pairs until the reader reports the end of the message. Nested values are handed to
 * each field type's own ADAPTER, including two nested InstallmentPlan2 values, so both methods
 * recurse as deeply as the data nests.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

/**
 * Registered with LENGTH_DELIMITED encoding because a message is embedded in its parent as a
 * varint length followed by that many bytes.
 */
public final class InstallmentPlanAdapter extends ProtoAdapter<InstallmentPlan2> {
    public InstallmentPlanAdapter() {
        // The class literal binds this adapter to InstallmentPlan2. The encoding must stay
        // LENGTH_DELIMITED for a message type, or parents would frame it with the wrong wire type.
        super(FieldEncoding.LENGTH_DELIMITED, InstallmentPlan2.class);
    }

    /**
     * The result must equal the bytes the fields take when written, because an enclosing message
     * uses it as this message's length prefix. Any mismatch would misframe every field that
     * follows it in the parent.
     */
    @Override
    public int encodedSize(InstallmentPlan2 value) {
        // Each encodedSizeWithTag returns 0 for a null field, so absent fields add nothing.
        // Otherwise it counts the key varint, a length prefix for strings and messages, and the
        // payload. For example, tenure "12" at tag 1 costs 1 key byte, 1 length byte and 2 data
        // bytes, for 4 in all. monthly_fee_rate at tag 11 costs 1 key byte plus 8 fixed bytes.
        // Tags from 16 up need a 2-byte key, so a set is_default at tag 34 costs 3 bytes. The
        // repeated payment_methods adds one keyed, length-prefixed record per element.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.tenure) +
                Price3.ADAPTER.encodedSizeWithTag(2, value.total_fee) +
                Price3.ADAPTER.encodedSizeWithTag(3, value.monthly_repayment) +
                ProtoAdapter.STRING.encodedSizeWithTag(4, value.plan_description) +
                ProtoAdapter.STRING.encodedSizeWithTag(5, value.extra_description) +
                ProtoAdapter.STRING.encodedSizeWithTag(6, value.total_fee_text) +
                ProtoAdapter.STRING.encodedSizeWithTag(7, value.promo_text) +
                ProtoAdapter.STRING.encodedSizeWithTag(8, value.installment_plan_id) +
                Price3.ADAPTER.encodedSizeWithTag(9, value.total_repayment) +
                Price3.ADAPTER.encodedSizeWithTag(10, value.monthly_fee) +
                ProtoAdapter.DOUBLE.encodedSizeWithTag(11, value.monthly_fee_rate) +
                TemplateText2.ADAPTER.encodedSizeWithTag(12, value.ecrich_installment_desc) +
                DiscountInfo3.ADAPTER.encodedSizeWithTag(13, value.total_discount_info) +
                InstallmentBreakdown2.ADAPTER.encodedSizeWithTag(14, value.installment_breakdown) +
                MarketingTool2.ADAPTER.encodedSizeWithTag(15, value.marketing_tool) +
                PaymentAmounts.ADAPTER.encodedSizeWithTag(16, value.hybrid_payment_info) +
                InterestFeePromotion2.ADAPTER.encodedSizeWithTag(17, value.interest_fee_promotion) +
                PromotionInfo2.ADAPTER.encodedSizeWithTag(18, value.promotion_info) +
                InstallmentPlan2.ADAPTER.encodedSizeWithTag(19, value.display_installment_plan) +
                InstallmentPlan2.ADAPTER.encodedSizeWithTag(20, value.cci_no_promo_installment_plan) +
                ProtoAdapter.STRING.encodedSizeWithTag(21, value.tenure_cycle) +
                TextTemplateInfo.ADAPTER.encodedSizeWithTag(22, value.display_statement) +
                ProtoAdapter.STRING.encodedSizeWithTag(23, value.sign_agreement_link) +
                PaymentServiceFeeInfo2.ADAPTER.encodedSizeWithTag(24, value.payment_service_fee_info) +
                ProtoAdapter.STRING.encodedSizeWithTag(25, value.payment_price_version_id) +
                ProtoAdapter.STRING.encodedSizeWithTag(26, value.payment_unit_id) +
                ProtoAdapter.STRING.encodedSizeWithTag(27, value.da_info) +
                PaymentFeeInfo.ADAPTER.encodedSizeWithTag(28, value.payment_service_extra_info) +
                Price3.ADAPTER.encodedSizeWithTag(29, value.downpayment) +
                ProtoAdapter.STRING.encodedSizeWithTag(30, value.apr_description) +
                ProtoAdapter.STRING.encodedSizeWithTag(31, value.installment_option_id) +
                Availability2.ADAPTER.encodedSizeWithTag(32, value.availability) +
                PaymentTips.ADAPTER.encodedSizeWithTag(33, value.tips) +
                ProtoAdapter.BOOL.encodedSizeWithTag(34, value.is_default) +
                ProtoAdapter.BOOL.encodedSizeWithTag(35, value.is_recommended) +
                PaymentMethod2.ADAPTER.asRepeated().encodedSizeWithTag(36, value.payment_methods) +
                Price3.ADAPTER.encodedSizeWithTag(37, value.remained_amount) +
                PaymentTips.ADAPTER.encodedSizeWithTag(38, value.remain_amount_tips) +
                value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InstallmentPlan2 value) {
    }

    /**
     * Builds the result by assigning straight onto a fresh instance instead of going through a
     * builder.
     */
    @Override
    public InstallmentPlan2 decode(ProtoReader protoReader) {
        // A field never seen in the input keeps whatever InstallmentPlan2's constructor gave it.
        InstallmentPlan2 installmentPlan2 = new InstallmentPlan2();
        // beginMessage reads the length prefix and returns a token that limits the reader to this
        // message's bytes. That token must be handed back to endMessage after the loop.
        long iBeginMessage = protoReader.beginMessage();
        while (true) {
            // nextTag returns -1 once this message's bytes are used up, which is the loop's only
            // exit. A message with no fields gets -1 at once and yields an InstallmentPlan2 with
            // no field assigned.
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            // For a singular field that appears more than once, each case assigns over the earlier
            // value, so the last occurrence wins. This holds for nested messages too: they are
            // replaced, not merged.
            switch (nextTag) {
                case 1:
                    // Strings are read as UTF-8 from a length-prefixed field.
                    installmentPlan2.tenure = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 2:
                    installmentPlan2.total_fee = Price3.ADAPTER.decode(protoReader);
                    break;
                case 3:
                    installmentPlan2.monthly_repayment = Price3.ADAPTER.decode(protoReader);
                    break;
                case 4:
                    installmentPlan2.plan_description = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 5:
                    installmentPlan2.extra_description = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 6:
                    installmentPlan2.total_fee_text = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 7:
                    installmentPlan2.promo_text = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 8:
                    installmentPlan2.installment_plan_id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 9:
                    installmentPlan2.total_repayment = Price3.ADAPTER.decode(protoReader);
                    break;
                case 10:
                    installmentPlan2.monthly_fee = Price3.ADAPTER.decode(protoReader);
                    break;
                case 11:
                    // DOUBLE reads eight fixed little-endian bytes, so this field never has a
                    // length prefix.
                    installmentPlan2.monthly_fee_rate = ProtoAdapter.DOUBLE.decode(protoReader);
                    break;
                case 12:
                    installmentPlan2.ecrich_installment_desc = TemplateText2.ADAPTER.decode(protoReader);
                    break;
                case 13:
                    installmentPlan2.total_discount_info = DiscountInfo3.ADAPTER.decode(protoReader);
                    break;
                case 14:
                    installmentPlan2.installment_breakdown = InstallmentBreakdown2.ADAPTER.decode(protoReader);
                    break;
                case 15:
                    installmentPlan2.marketing_tool = MarketingTool2.ADAPTER.decode(protoReader);
                    break;
                case 16:
                    installmentPlan2.hybrid_payment_info = PaymentAmounts.ADAPTER.decode(protoReader);
                    break;
                case 17:
                    installmentPlan2.interest_fee_promotion = InterestFeePromotion2.ADAPTER.decode(protoReader);
                    break;
                case 18:
                    installmentPlan2.promotion_info = PromotionInfo2.ADAPTER.decode(protoReader);
                    break;
                case 19:
                    // A nested plan of the same type is decoded by a recursive call, so the
                    // nesting depth in the data sets the call depth here. Tag 20 below works the
                    // same way.
                    installmentPlan2.display_installment_plan = InstallmentPlan2.ADAPTER.decode(protoReader);
                    break;
                case 20:
                    installmentPlan2.cci_no_promo_installment_plan = InstallmentPlan2.ADAPTER.decode(protoReader);
                    break;
                case 21:
                    installmentPlan2.tenure_cycle = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 22:
                    installmentPlan2.display_statement = TextTemplateInfo.ADAPTER.decode(protoReader);
                    break;
                case 23:
                    installmentPlan2.sign_agreement_link = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 24:
                    installmentPlan2.payment_service_fee_info = PaymentServiceFeeInfo2.ADAPTER.decode(protoReader);
                    break;
                case 25:
                    installmentPlan2.payment_price_version_id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 26:
                    installmentPlan2.payment_unit_id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 27:
                    installmentPlan2.da_info = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 28:
                    installmentPlan2.payment_service_extra_info = PaymentFeeInfo.ADAPTER.decode(protoReader);
                    break;
                case 29:
                    installmentPlan2.downpayment = Price3.ADAPTER.decode(protoReader);
                    break;
                case 30:
                    installmentPlan2.apr_description = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 31:
                    installmentPlan2.installment_option_id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 32:
                    installmentPlan2.availability = Availability2.ADAPTER.decode(protoReader);
                    break;
                case 33:
                    installmentPlan2.tips = PaymentTips.ADAPTER.decode(protoReader);
                    break;
                case 34:
                    installmentPlan2.is_default = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 35:
                    installmentPlan2.is_recommended = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 36:
                    // Each occurrence of tag 36 carries one PaymentMethod2 and is appended, so the
                    // list keeps wire order. Two occurrences yield two elements.
                    installmentPlan2.payment_methods.add(PaymentMethod2.ADAPTER.decode(protoReader));
                    break;
                case 37:
                    installmentPlan2.remained_amount = Price3.ADAPTER.decode(protoReader);
                    break;
                case 38:
                    installmentPlan2.remain_amount_tips = PaymentTips.ADAPTER.decode(protoReader);
                    break;
                default:
                    // Any tag outside 1 to 38 is read with the raw adapter for its wire type, and
                    // the value is dropped. Reading it still moves past the field, so the next
                    // nextTag starts at a key. The dropped bytes are not added to the message's
                    // unknownFields.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    break;
            }
        }
        // Closes the limit opened by beginMessage, so the reader resumes in the enclosing message
        // at the right position.
        protoReader.endMessage(iBeginMessage);
        return installmentPlan2;
    }
}
