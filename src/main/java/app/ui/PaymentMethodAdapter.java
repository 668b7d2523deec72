/*
 * Computes the protobuf wire size of a PaymentMethod2 message and reads one from a ProtoReader,
 * using Wire's ProtoAdapter machinery. encodedSize adds up each field's tagged size. It hands each
 * field to a scalar adapter in ProtoAdapter or to the ADAPTER of the nested message type. decode
 * walks the tags of one message and assigns each value into a fresh PaymentMethod2. Both methods
 * map the same field numbers to the same fields, and sub_payment_methods goes back through
 * PaymentMethod2.ADAPTER, so nested payment methods are sized and read by this same code
 * recursively.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Field numbers run from 1 to 130 with gaps: 14, 18 to 20, 25 to 50, 54 and 55 are not mapped. A
 * number added here has to go into both encodedSize and decode with the same adapter, or sizes and
 * reads stop agreeing.
 */
public final class PaymentMethodAdapter extends ProtoAdapter<PaymentMethod2> {
    /**
     * LENGTH_DELIMITED is how a message travels when embedded in another one: tag, then byte
     * length, then body. The class argument ties the adapter to PaymentMethod2.
     */
    public PaymentMethodAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PaymentMethod2.class);
    }

    /**
     * Wire's encodedSizeWithTag returns 0 for a null value, and a repeated adapter returns 0 for
     * an empty list, so absent fields cost nothing. A nested message costs its tag, a varint of
     * its body length, then the body size from its own adapter. Repeated adapters pay the tag once
     * per element, so two entries in elements pay two tags. The unknownFields term adds whatever
     * raw bytes the value already holds.
     */
    @Override
    public int encodedSize(PaymentMethod2 value) {
        // The tag varint is the field number shifted left three bits, combined with the wire type.
        // Numbers 1 to 15 fit in one byte and 16 to 2047 need two. For example, payment_method_id
        // "abc" under tag 1 costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
        // is_deeplink under 15 gives tag 120 plus one value byte, 2 bytes. package_name "x" under
        // 16 gives tag value 130, past 127, so 2 tag bytes, 1 length byte and 1 data byte, 4 in
        // all.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.payment_method_id) +
               ProtoAdapter.STRING.encodedSizeWithTag(2, value.display_name) +
               ProtoAdapter.STRING.encodedSizeWithTag(3, value.payment_method_first_type) +
               ProtoAdapter.STRING.encodedSizeWithTag(4, value.payment_method_second_type) +
               ProtoAdapter.STRING.encodedSizeWithTag(5, value.icon_url) +
               ProtoAdapter.STRING.encodedSizeWithTag(6, value.icon_url_dark) +
               ProtoAdapter.STRING.encodedSizeWithTag(7, value.starling_key) +
               PaymentElement2.ADAPTER.asRepeated().encodedSizeWithTag(8, value.elements) +
               ProtoAdapter.STRING.encodedSizeWithTag(9, value.max_limited_amount) +
               ProtoAdapter.STRING.encodedSizeWithTag(10, value.min_limited_amount) +
               ProtoAdapter.STRING.encodedSizeWithTag(11, value.currency) +
               ProtoAdapter.BOOL.encodedSizeWithTag(12, value.pci_sensitive) +
               PaymentMethod2.ADAPTER.asRepeated().encodedSizeWithTag(13, value.sub_payment_methods) +
               ProtoAdapter.BOOL.encodedSizeWithTag(15, value.is_deeplink) +
               ProtoAdapter.STRING.encodedSizeWithTag(16, value.package_name) +
               ProtoAdapter.STRING.encodedSizeWithTag(17, value.extra_info) +
               ProtoAdapter.STRING.encodedSizeWithTag(21, value.save_display_text) +
               ProtoAdapter.STRING.encodedSizeWithTag(22, value.save_notification_url) +
               ProtoAdapter.STRING.encodedSizeWithTag(23, value.schema) +
               ProtoAdapter.BOOL.encodedSizeWithTag(24, value.is_need_install_app) +
               ProtoAdapter.STRING.encodedSizeWithTag(51, value.masked_identity) +
               ProtoAdapter.BOOL.encodedSizeWithTag(52, value.is_primary) +
               ProtoAdapter.STRING.encodedSizeWithTag(53, value.payment_method_token) +
               PaymentElement2.ADAPTER.asRepeated().encodedSizeWithTag(56, value.needed_elements) +
               Availability2.ADAPTER.encodedSizeWithTag(57, value.availability) +
               ProtoAdapter.STRING.encodedSizeWithTag(58, value.balance) +
               BindInfo2.ADAPTER.encodedSizeWithTag(59, value.bind_info) +
               ProtoAdapter.STRING.encodedSizeWithTag(60, value.prompt) +
               ProtoAdapter.STRING.encodedSizeWithTag(61, value.order_payment_tips) +
               CommuteConfig.ADAPTER.asRepeated().encodedSizeWithTag(62, value.supported_pay_commute_types) +
               ProtoAdapter.STRING.encodedSizeWithTag(63, value.unfold_strategy) +
               ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(64, value.display_name_tags) +
               InstallmentInfo2.ADAPTER.encodedSizeWithTag(65, value.installment_info) +
               ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(66, value.support_card_list) +
               ProtoAdapter.BOOL.encodedSizeWithTag(67, value.is_choose_recommend) +
               ProtoAdapter.BOOL.encodedSizeWithTag(68, value.should_reload_billinfo) +
               ProtoAdapter.STRING.encodedSizeWithTag(69, value.explanation_url) +
               LabelStyle.ADAPTER.encodedSizeWithTag(70, value.payment_label) +
               ProtoAdapter.STRING.encodedSizeWithTag(71, value.ccdc_card_tip) +
               TextTemplateInfo.ADAPTER.encodedSizeWithTag(72, value.extra_fee_statement) +
               PaymentTips.ADAPTER.encodedSizeWithTag(73, value.payment_tips) +
               ExceptionInfo.ADAPTER.encodedSizeWithTag(74, value.exception) +
               PromotionInfo2.ADAPTER.asRepeated().encodedSizeWithTag(75, value.promotion_info) +
               PaymentBanner2.ADAPTER.encodedSizeWithTag(76, value.payment_banner) +
               PaymentElement2.ADAPTER.asRepeated().encodedSizeWithTag(77, value.missing_elements) +
               ProtoAdapter.BOOL.encodedSizeWithTag(78, value.default_save) +
               InstallmentInfo2.ADAPTER.asRepeated().encodedSizeWithTag(79, value.installment_info_list) +
               IconUrls.ADAPTER.asRepeated().encodedSizeWithTag(80, value.ccdc_icon_urls) +
               IconSet.ADAPTER.encodedSizeWithTag(81, value.ccdc_safe_tip) +
               PaymentTips.ADAPTER.asRepeated().encodedSizeWithTag(82, value.additional_tips) +
               InfoCard2.ADAPTER.asRepeated().encodedSizeWithTag(83, value.save_security_info) +
               CashierBottomSheetInfo.ADAPTER.asRepeated().encodedSizeWithTag(84, value.cashier_sheet) +
               ProtoAdapter.STRING.encodedSizeWithTag(85, value.payment_subtitle) +
               ProtoAdapter.STRING.encodedSizeWithTag(86, value.installation_tips) +
               PaymentServiceFeeInfo2.ADAPTER.encodedSizeWithTag(87, value.payment_service_fee_info) +
               ProtoAdapter.STRING.encodedSizeWithTag(88, value.checkout_button_icon_url) +
               ProtoAdapter.STRING.encodedSizeWithTag(89, value.dark_checkout_button_icon_url) +
               ProtoAdapter.STRING.encodedSizeWithTag(90, value.checkout_button_icon_color) +
               ProtoAdapter.STRING.encodedSizeWithTag(91, value.dark_checkout_button_icon_color) +
               ProtoAdapter.STRING.encodedSizeWithTag(92, value.events_for_client) +
               PaymentElement2.ADAPTER.asRepeated().encodedSizeWithTag(93, value.pop_up_needed_elements) +
               PaymentAmounts.ADAPTER.encodedSizeWithTag(94, value.hybrid_payment_info) +
               ProtoAdapter.STRING.encodedSizeWithTag(95, value.new_payment_method_title) +
               ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(96, value.binding_tip) +
               ProtoAdapter.BOOL.encodedSizeWithTag(97, value.new_bind_card_flow) +
               IconUrls.ADAPTER.asRepeated().encodedSizeWithTag(98, value.sub_icon_urls) +
               ProtoAdapter.STRING.encodedSizeWithTag(99, value.half_screen_title_key) +
               TemplateText2.ADAPTER.encodedSizeWithTag(100, value.sub_display_name) +
               IconUrls.ADAPTER.encodedSizeWithTag(101, value.pay_redirect_nav_bar) +
               RecurringPaymentInfo2.ADAPTER.encodedSizeWithTag(102, value.recurring_payment_info) +
               ProtoAdapter.BOOL.encodedSizeWithTag(103, value.is_verified) +
               ProtoAdapter.INT64.encodedSizeWithTag(104, value.verify_date) +
               ProtoAdapter.BOOL.encodedSizeWithTag(105, value.can_appeal) +
               ProtoAdapter.STRING.encodedSizeWithTag(106, value.appeal_status) +
               ProtoAdapter.STRING.encodedSizeWithTag(107, value.payment_price_version_id) +
               ProtoAdapter.STRING.encodedSizeWithTag(108, value.payment_unit_id) +
               ProtoAdapter.BOOL.encodedSizeWithTag(109, value.needs_independent_pricing) +
               ProtoAdapter.BOOL.encodedSizeWithTag(110, value.is_installment) +
               ProtoAdapter.STRING.encodedSizeWithTag(111, value.card_bin) +
               ProtoAdapter.BOOL.encodedSizeWithTag(112, value.disable_braintree_sdk) +
               ProtoAdapter.BOOL.encodedSizeWithTag(113, value.needs_secondary_query_installment) +
               ProtoAdapter.BOOL.encodedSizeWithTag(114, value.is_need_pre_bind_verify) +
               TextLink2.ADAPTER.encodedSizeWithTag(115, value.tooltip) +
               ProtoAdapter.STRING.encodedSizeWithTag(116, value.last_four) +
               ProtoAdapter.BOOL.encodedSizeWithTag(117, value.support_donation) +
               ProtoAdapter.BOOL.encodedSizeWithTag(118, value.is_client_bind) +
               ProtoAdapter.BOOL.encodedSizeWithTag(119, value.is_expand) +
               ProtoAdapter.STRING.encodedSizeWithTag(120, value.additional_clarification) +
               SceneButton.ADAPTER.encodedSizeWithTag(121, value.page_button_info) +
               ProtoAdapter.STRING.encodedSizeWithTag(122, value.balance_str) +
               PaymentAmounts.ADAPTER.encodedSizeWithTag(123, value.anchored_payment_info) +
               ProtoAdapter.INT32.encodedSizeWithTag(124, value.bnpl_and_hybrid_payment_interaction_style) +
               PaymentTips.ADAPTER.encodedSizeWithTag(125, value.remain_amount_tips) +
               ProtoAdapter.STRING.encodedSizeWithTag(126, value.appeal_id) +
               PaymentHintBanner.ADAPTER.encodedSizeWithTag(127, value.popup_info) +
               ProtoAdapter.STRING.encodedSizeWithTag(128, value.da_info) +
               DisplayBlocks.ADAPTER.asRepeated().encodedSizeWithTag(129, value.save_security_section) +
               ApplePayAgreement.ADAPTER.encodedSizeWithTag(130, value.deferred_apple_pay_params) +
               value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PaymentMethod2 value) {
        // Writes nothing.
    }

    /**
     * Single-valued fields, scalar or message, are assigned, so when a tag repeats, the last
     * occurrence replaces earlier ones rather than being merged. List fields append instead, so
     * each occurrence adds one element in arrival order.
     */
    @Override
    public PaymentMethod2 decode(ProtoReader reader) throws IOException {
        // result starts from PaymentMethod2's own initial values; a field whose tag never arrives
        // keeps that value.
        PaymentMethod2 result = new PaymentMethod2();
        // beginMessage returns a token recording where this message's bytes end. It must be handed
        // back to endMessage, and nextTag reports -1 once the reader reaches that limit.
        long token = reader.beginMessage();
        // field holds the field number of the current tag. The reader keeps that tag's wire type
        // itself, which the default branch reads through peekFieldEncoding.
        int field;
        // Each pass consumes exactly one field, so every branch has to read its value before the
        // next nextTag call.
        while ((field = reader.nextTag()) != -1) {
            switch (field) {
                // String fields are length-delimited UTF-8 values.
                case 1: result.payment_method_id = ProtoAdapter.STRING.decode(reader); break;
                case 2: result.display_name = ProtoAdapter.STRING.decode(reader); break;
                case 3: result.payment_method_first_type = ProtoAdapter.STRING.decode(reader); break;
                case 4: result.payment_method_second_type = ProtoAdapter.STRING.decode(reader); break;
                case 5: result.icon_url = ProtoAdapter.STRING.decode(reader); break;
                case 6: result.icon_url_dark = ProtoAdapter.STRING.decode(reader); break;
                case 7: result.starling_key = ProtoAdapter.STRING.decode(reader); break;
                // Each occurrence of tag 8 appends one decoded PaymentElement2 to elements. Every
                // list field below follows the same pattern and grows by one entry per occurrence.
                case 8: result.elements.add(PaymentElement2.ADAPTER.decode(reader)); break;
                case 9: result.max_limited_amount = ProtoAdapter.STRING.decode(reader); break;
                case 10: result.min_limited_amount = ProtoAdapter.STRING.decode(reader); break;
                case 11: result.currency = ProtoAdapter.STRING.decode(reader); break;
                // Booleans arrive as varints and are read by Wire's BOOL adapter.
                case 12: result.pci_sensitive = ProtoAdapter.BOOL.decode(reader); break;
                // Decoding recurses through PaymentMethod2.ADAPTER, so a nested payment method can
                // carry its own sub_payment_methods. Nesting depth follows the input.
                case 13: result.sub_payment_methods.add(PaymentMethod2.ADAPTER.decode(reader)); break;
                case 15: result.is_deeplink = ProtoAdapter.BOOL.decode(reader); break;
                case 16: result.package_name = ProtoAdapter.STRING.decode(reader); break;
                case 17: result.extra_info = ProtoAdapter.STRING.decode(reader); break;
                case 21: result.save_display_text = ProtoAdapter.STRING.decode(reader); break;
                case 22: result.save_notification_url = ProtoAdapter.STRING.decode(reader); break;
                case 23: result.schema = ProtoAdapter.STRING.decode(reader); break;
                case 24: result.is_need_install_app = ProtoAdapter.BOOL.decode(reader); break;
                case 51: result.masked_identity = ProtoAdapter.STRING.decode(reader); break;
                case 52: result.is_primary = ProtoAdapter.BOOL.decode(reader); break;
                case 53: result.payment_method_token = ProtoAdapter.STRING.decode(reader); break;
                case 56: result.needed_elements.add(PaymentElement2.ADAPTER.decode(reader)); break;
                // Nested messages such as Availability2 are read by their own adapter, which opens
                // and closes its own beginMessage and endMessage pair inside the outer limit. A
                // second tag 57 replaces the first value rather than merging with it.
                case 57: result.availability = Availability2.ADAPTER.decode(reader); break;
                case 58: result.balance = ProtoAdapter.STRING.decode(reader); break;
                case 59: result.bind_info = BindInfo2.ADAPTER.decode(reader); break;
                case 60: result.prompt = ProtoAdapter.STRING.decode(reader); break;
                case 61: result.order_payment_tips = ProtoAdapter.STRING.decode(reader); break;
                case 62: result.supported_pay_commute_types.add(CommuteConfig.ADAPTER.decode(reader)); break;
                case 63: result.unfold_strategy = ProtoAdapter.STRING.decode(reader); break;
                // display_name_tags holds strings, which protobuf cannot pack, so each tag carries
                // one string and adds one entry.
                case 64: result.display_name_tags.add(ProtoAdapter.STRING.decode(reader)); break;
                case 65: result.installment_info = InstallmentInfo2.ADAPTER.decode(reader); break;
                case 66: result.support_card_list.add(ProtoAdapter.STRING.decode(reader)); break;
                case 67: result.is_choose_recommend = ProtoAdapter.BOOL.decode(reader); break;
                case 68: result.should_reload_billinfo = ProtoAdapter.BOOL.decode(reader); break;
                case 69: result.explanation_url = ProtoAdapter.STRING.decode(reader); break;
                case 70: result.payment_label = LabelStyle.ADAPTER.decode(reader); break;
                case 71: result.ccdc_card_tip = ProtoAdapter.STRING.decode(reader); break;
                case 72: result.extra_fee_statement = TextTemplateInfo.ADAPTER.decode(reader); break;
                case 73: result.payment_tips = PaymentTips.ADAPTER.decode(reader); break;
                case 74: result.exception = ExceptionInfo.ADAPTER.decode(reader); break;
                case 75: result.promotion_info.add(PromotionInfo2.ADAPTER.decode(reader)); break;
                case 76: result.payment_banner = PaymentBanner2.ADAPTER.decode(reader); break;
                case 77: result.missing_elements.add(PaymentElement2.ADAPTER.decode(reader)); break;
                case 78: result.default_save = ProtoAdapter.BOOL.decode(reader); break;
                case 79: result.installment_info_list.add(InstallmentInfo2.ADAPTER.decode(reader)); break;
                case 80: result.ccdc_icon_urls.add(IconUrls.ADAPTER.decode(reader)); break;
                case 81: result.ccdc_safe_tip = IconSet.ADAPTER.decode(reader); break;
                case 82: result.additional_tips.add(PaymentTips.ADAPTER.decode(reader)); break;
                case 83: result.save_security_info.add(InfoCard2.ADAPTER.decode(reader)); break;
                case 84: result.cashier_sheet.add(CashierBottomSheetInfo.ADAPTER.decode(reader)); break;
                case 85: result.payment_subtitle = ProtoAdapter.STRING.decode(reader); break;
                case 86: result.installation_tips = ProtoAdapter.STRING.decode(reader); break;
                case 87: result.payment_service_fee_info = PaymentServiceFeeInfo2.ADAPTER.decode(reader); break;
                case 88: result.checkout_button_icon_url = ProtoAdapter.STRING.decode(reader); break;
                case 89: result.dark_checkout_button_icon_url = ProtoAdapter.STRING.decode(reader); break;
                case 90: result.checkout_button_icon_color = ProtoAdapter.STRING.decode(reader); break;
                case 91: result.dark_checkout_button_icon_color = ProtoAdapter.STRING.decode(reader); break;
                case 92: result.events_for_client = ProtoAdapter.STRING.decode(reader); break;
                case 93: result.pop_up_needed_elements.add(PaymentElement2.ADAPTER.decode(reader)); break;
                case 94: result.hybrid_payment_info = PaymentAmounts.ADAPTER.decode(reader); break;
                case 95: result.new_payment_method_title = ProtoAdapter.STRING.decode(reader); break;
                case 96: result.binding_tip.add(ProtoAdapter.STRING.decode(reader)); break;
                case 97: result.new_bind_card_flow = ProtoAdapter.BOOL.decode(reader); break;
                case 98: result.sub_icon_urls.add(IconUrls.ADAPTER.decode(reader)); break;
                case 99: result.half_screen_title_key = ProtoAdapter.STRING.decode(reader); break;
                case 100: result.sub_display_name = TemplateText2.ADAPTER.decode(reader); break;
                case 101: result.pay_redirect_nav_bar = IconUrls.ADAPTER.decode(reader); break;
                case 102: result.recurring_payment_info = RecurringPaymentInfo2.ADAPTER.decode(reader); break;
                case 103: result.is_verified = ProtoAdapter.BOOL.decode(reader); break;
                // verify_date is a varint INT64, so a negative value takes 10 bytes on the wire,
                // both here and in the matching encodedSize term.
                case 104: result.verify_date = ProtoAdapter.INT64.decode(reader); break;
                case 105: result.can_appeal = ProtoAdapter.BOOL.decode(reader); break;
                case 106: result.appeal_status = ProtoAdapter.STRING.decode(reader); break;
                case 107: result.payment_price_version_id = ProtoAdapter.STRING.decode(reader); break;
                case 108: result.payment_unit_id = ProtoAdapter.STRING.decode(reader); break;
                case 109: result.needs_independent_pricing = ProtoAdapter.BOOL.decode(reader); break;
                case 110: result.is_installment = ProtoAdapter.BOOL.decode(reader); break;
                case 111: result.card_bin = ProtoAdapter.STRING.decode(reader); break;
                case 112: result.disable_braintree_sdk = ProtoAdapter.BOOL.decode(reader); break;
                case 113: result.needs_secondary_query_installment = ProtoAdapter.BOOL.decode(reader); break;
                case 114: result.is_need_pre_bind_verify = ProtoAdapter.BOOL.decode(reader); break;
                case 115: result.tooltip = TextLink2.ADAPTER.decode(reader); break;
                case 116: result.last_four = ProtoAdapter.STRING.decode(reader); break;
                case 117: result.support_donation = ProtoAdapter.BOOL.decode(reader); break;
                case 118: result.is_client_bind = ProtoAdapter.BOOL.decode(reader); break;
                case 119: result.is_expand = ProtoAdapter.BOOL.decode(reader); break;
                case 120: result.additional_clarification = ProtoAdapter.STRING.decode(reader); break;
                case 121: result.page_button_info = SceneButton.ADAPTER.decode(reader); break;
                case 122: result.balance_str = ProtoAdapter.STRING.decode(reader); break;
                case 123: result.anchored_payment_info = PaymentAmounts.ADAPTER.decode(reader); break;
                // INT32 is also a varint; negative values are sign-extended to 10 bytes when
                // written, and reading keeps the low 32 bits.
                case 124: result.bnpl_and_hybrid_payment_interaction_style = ProtoAdapter.INT32.decode(reader); break;
                case 125: result.remain_amount_tips = PaymentTips.ADAPTER.decode(reader); break;
                case 126: result.appeal_id = ProtoAdapter.STRING.decode(reader); break;
                case 127: result.popup_info = PaymentHintBanner.ADAPTER.decode(reader); break;
                case 128: result.da_info = ProtoAdapter.STRING.decode(reader); break;
                case 129: result.save_security_section.add(DisplayBlocks.ADAPTER.decode(reader)); break;
                case 130: result.deferred_apple_pay_params = ApplePayAgreement.ADAPTER.decode(reader); break;
                // Every other field number lands here, including the gaps in the numbering.
                // rawProtoAdapter picks the adapter for the field's wire type (varint, fixed32,
                // fixed64 or length-delimited), which reads past the value. The decoded value is
                // dropped, so such fields never reach result.
                default:
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
        // Checks that the reader stopped at the limit recorded by beginMessage and restores the
        // enclosing limit, so the caller resumes right after this message.
        reader.endMessage(token);
        // Nothing here checks that any particular field was present; callers get whatever the
        // stream supplied on top of the initial values.
        return result;
    }
}
