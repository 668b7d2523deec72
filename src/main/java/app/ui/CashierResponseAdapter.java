/*
 * Measures and reads the protobuf wire form of a CashierResponse using the Wire runtime.
 * encodedSize adds up each field's tagged size and then the size of the response's stored unknown
 * fields. decode walks the tags of one message and fills a fresh CashierResponse. Scalar and
 * message fields take the value read, repeated fields gain one element per occurrence, and map
 * fields merge entries. The three map adapters are built once in the constructor and shared by
 * both sizing and decoding, so tags 48, 53 and 56 must use the same adapter in each place.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.util.Map;

/**
 * Extends the raw ProtoAdapter type, so encodedSize, decode and encode take and return Object;
 * each method casts to CashierResponse, and any other argument type raises ClassCastException at
 * the cast.
 */
public final class CashierResponseAdapter extends ProtoAdapter {
    /**
     * Handles tag 48; a protobuf map is sent as repeated key/value entries, so this adapter sizes
     * the whole map and decodes one entry per occurrence.
     */
    public final ProtoAdapter<Map<String, String>> paymentParamAdapter;
    public final ProtoAdapter<Map<String, String>> independentPricingParamAdapter;
    public final ProtoAdapter<Map<String, String>> experimentInfoAdapter;

    public CashierResponseAdapter() {
        // LENGTH_DELIMITED means that when a CashierResponse is nested in another message it is
        // written as a length prefix followed by its bytes, the usual form for embedded messages.
        super(FieldEncoding.LENGTH_DELIMITED, CashierResponse.class);
        ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
        // Each map adapter uses STRING for both key and value, matching the Map<String, String>
        // fields on the response; the three are separate instances but behave the same.
        paymentParamAdapter = ProtoAdapter.newMapAdapter(stringAdapter, stringAdapter);
        independentPricingParamAdapter = ProtoAdapter.newMapAdapter(stringAdapter, stringAdapter);
        experimentInfoAdapter = ProtoAdapter.newMapAdapter(stringAdapter, stringAdapter);
    }

    @Override
    public final int encodedSize(Object value) {
        // The cast is the only check on the argument; a null value is not handled here and would
        // fail at the first field access.
        CashierResponse response = (CashierResponse) value;
        // Wire's encodedSizeWithTag returns 0 for a null value, so unset optional fields add
        // nothing, while asRepeated sums one tag plus payload per element. Example: field 11
        // holding 3 has key 11<<3|0 = 88, which fits in one varint byte, plus one value byte, for
        // 2 bytes in total.
        int size = PaymentMethod2.ADAPTER.asRepeated().encodedSizeWithTag(1, response.payment_methods) + PaymentMethod2.ADAPTER.encodedSizeWithTag(2, response.recommend_payment_method) + PaymentMethod2.ADAPTER.asRepeated().encodedSizeWithTag(3, response.stored_methods) + BankCardRule2.ADAPTER.asRepeated().encodedSizeWithTag(4, response.bank_card_rules) + ProtoAdapter.INT32.encodedSizeWithTag(11, response.stored_method_show_count) + TextWithLinks.ADAPTER.encodedSizeWithTag(12, response.payment_policy);
        // The STRING adapter is held in a local only so the long sum below can reuse it for every
        // string field.
        ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
        // Field numbers of 16 and above need a two-byte key, because 16<<3 is 128. Example: "ab"
        // at tag 15 costs 1 key byte, 1 length byte and 2 data bytes, so 4, but the same string at
        // tag 16 costs 5. The bytes kept in unknownFields() are added as they stand, so a response
        // built by decode in this class adds nothing there.
        return size + stringAdapter.encodedSizeWithTag(13, response.encode_key) + ShippingAddress2.ADAPTER.encodedSizeWithTag(14, response.shipping_address) + stringAdapter.encodedSizeWithTag(15, response.pipo_host) + stringAdapter.encodedSizeWithTag(16, response.methods_text) + PhotoList.ADAPTER.encodedSizeWithTag(17, response.methods_photos) + stringAdapter.encodedSizeWithTag(18, response.country_code) + stringAdapter.encodedSizeWithTag(19, response.merchant_name) + PaymentMethod2.ADAPTER.asRepeated().encodedSizeWithTag(20, response.recommend_payment_methods) + IconSet.ADAPTER.encodedSizeWithTag(21, response.certification) + PaymentGuaranteeInfo2.ADAPTER.encodedSizeWithTag(22, response.payment_guarantee_info) + PaymentMethod3.ADAPTER.asRepeated().encodedSizeWithTag(23, response.payment_card_rules) + stringAdapter.encodedSizeWithTag(24, response.payment_page_title) + TransitNotice.ADAPTER.encodedSizeWithTag(25, response.secure_payment) + stringAdapter.encodedSizeWithTag(26, response.consultation_id) + ProtoAdapter.INT32.encodedSizeWithTag(27, response.recommend_method_show_count) + CardBinInfo.ADAPTER.asRepeated().encodedSizeWithTag(28, response.unavailable_cardbin_list) + PaymentBanner2.ADAPTER.encodedSizeWithTag(29, response.payment_banner) + AuthorizationButton.ADAPTER.encodedSizeWithTag(30, response.cashier_button_info) + PaymentMethodsInfo.ADAPTER.encodedSizeWithTag(31, response.credit_info) + ProtoAdapter.INT32.encodedSizeWithTag(32, response.cci_cashier_display_type) + ActionPanel.ADAPTER.encodedSizeWithTag(33, response.settings) + stringAdapter.encodedSizeWithTag(34, response.sale_region) + PaymentTipsInfo.ADAPTER.asRepeated().encodedSizeWithTag(35, response.abnormal_card_bin_list) + LinkArgument.ADAPTER.encodedSizeWithTag(36, response.top_security_text) + stringAdapter.encodedSizeWithTag(37, response.cashier_loading_text) + ProtoAdapter.BOOL.encodedSizeWithTag(38, response.is_use_section) + PaymentMethodSection.ADAPTER.asRepeated().encodedSizeWithTag(39, response.payment_method_sections) + PaymentMethodSection.ADAPTER.asRepeated().encodedSizeWithTag(40, response.recommend_payment_method_sections) + TipsInfo.ADAPTER.encodedSizeWithTag(41, response.title_tips) + ProtoAdapter.INT32.encodedSizeWithTag(42, response.order_type) + ExceptionInfo.ADAPTER.encodedSizeWithTag(43, response.exception) + ProtoAdapter.BOOL.encodedSizeWithTag(44, response.is_fold_recommend_payment_methods) + ProtoAdapter.BOOL.encodedSizeWithTag(45, response.pull_cashier_if_not_select) + ProtoAdapter.BOOL.encodedSizeWithTag(46, response.force_save) + ProtoAdapter.INT32.encodedSizeWithTag(47, response.new_order_type) + paymentParamAdapter.encodedSizeWithTag(48, response.payment_param) + TrackParams2.ADAPTER.encodedSizeWithTag(49, response.pay_track_info) + PhotoInfo.ADAPTER.asRepeated().encodedSizeWithTag(50, response.method_photos_with_pm_code) + CreditInfoList.ADAPTER.encodedSizeWithTag(51, response.combine_payment_info) + ErrorInfo2.ADAPTER.encodedSizeWithTag(52, response.error_info) + independentPricingParamAdapter.encodedSizeWithTag(53, response.independent_pricing_param) + ProtoAdapter.BOOL.encodedSizeWithTag(54, response.exist_cci_pi) + ElevatorBar2.ADAPTER.asRepeated().encodedSizeWithTag(55, response.elevator_bars) + experimentInfoAdapter.encodedSizeWithTag(56, response.experiment_info) + PopupInfo3.ADAPTER.asRepeated().encodedSizeWithTag(57, response.pop_ups) + SceneButton.ADAPTER.asRepeated().encodedSizeWithTag(58, response.button_info_with_scene) + AdSlot.ADAPTER.asRepeated().encodedSizeWithTag(59, response.retain_infos) + IndependentPaymentButtonInfo.ADAPTER.asRepeated().encodedSizeWithTag(60, response.independent_payment_button_infos) + response.unknownFields().size();
    }

    @Override
    public final Object decode(ProtoReader reader) {
        // Repeated and map fields are filled by add and putAll on this new instance, so they
        // depend on the collections that CashierResponse sets up when it is constructed.
        CashierResponse response = new CashierResponse();
        // The token from beginMessage marks the limit of this message in the stream; it must be
        // passed back to endMessage once the loop ends, or the reader's limit stays wrong for the
        // enclosing message.
        long beginMessage = reader.beginMessage();
        while (true) {
            // nextTag also reads the wire type that peekFieldEncoding later reports; it returns -1
            // once the reader reaches the end of this message, which ends the loop.
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            // Tags 1 to 4 are handled in this outer switch and every other tag drops into the
            // inner one. Tags 5 to 10 have no case there either, so they reach the inner default
            // and are skipped.
            switch (nextTag) {
                case 1:
                    // A repeated field may appear many times and its entries may be spread across
                    // the message, so each occurrence appends one decoded element and keeps the
                    // order in which they arrive.
                    response.payment_methods.add(PaymentMethod2.ADAPTER.decode(reader));
                    break;
                case 2:
                    // A singular field seen twice keeps only the later value, because each
                    // occurrence overwrites the earlier assignment.
                    response.recommend_payment_method = PaymentMethod2.ADAPTER.decode(reader);
                    break;
                case 3:
                    response.stored_methods.add(PaymentMethod2.ADAPTER.decode(reader));
                    break;
                case 4:
                    response.bank_card_rules.add(BankCardRule2.ADAPTER.decode(reader));
                    break;
                default:
                    switch (nextTag) {
                        case 11:
                            // INT32 decodes a varint, so a negative number sent as a ten-byte
                            // varint still comes back as the matching 32-bit int.
                            response.stored_method_show_count = ProtoAdapter.INT32.decode(reader);
                            break;
                        case 12:
                            response.payment_policy = TextWithLinks.ADAPTER.decode(reader);
                            break;
                        case 13:
                            response.encode_key = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 14:
                            response.shipping_address = ShippingAddress2.ADAPTER.decode(reader);
                            break;
                        case 15:
                            response.pipo_host = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 16:
                            response.methods_text = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 17:
                            response.methods_photos = PhotoList.ADAPTER.decode(reader);
                            break;
                        case 18:
                            response.country_code = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 19:
                            response.merchant_name = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 20:
                            response.recommend_payment_methods.add(PaymentMethod2.ADAPTER.decode(reader));
                            break;
                        case 21:
                            response.certification = IconSet.ADAPTER.decode(reader);
                            break;
                        case 22:
                            response.payment_guarantee_info = PaymentGuaranteeInfo2.ADAPTER.decode(reader);
                            break;
                        case 23:
                            response.payment_card_rules.add(PaymentMethod3.ADAPTER.decode(reader));
                            break;
                        case 24:
                            response.payment_page_title = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 25:
                            response.secure_payment = TransitNotice.ADAPTER.decode(reader);
                            break;
                        case 26:
                            response.consultation_id = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 27:
                            response.recommend_method_show_count = ProtoAdapter.INT32.decode(reader);
                            break;
                        case 28:
                            response.unavailable_cardbin_list.add(CardBinInfo.ADAPTER.decode(reader));
                            break;
                        case 29:
                            response.payment_banner = PaymentBanner2.ADAPTER.decode(reader);
                            break;
                        case 30:
                            response.cashier_button_info = AuthorizationButton.ADAPTER.decode(reader);
                            break;
                        case 31:
                            response.credit_info = PaymentMethodsInfo.ADAPTER.decode(reader);
                            break;
                        case 32:
                            response.cci_cashier_display_type = ProtoAdapter.INT32.decode(reader);
                            break;
                        case 33:
                            response.settings = ActionPanel.ADAPTER.decode(reader);
                            break;
                        case 34:
                            response.sale_region = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 35:
                            response.abnormal_card_bin_list.add(PaymentTipsInfo.ADAPTER.decode(reader));
                            break;
                        case 36:
                            response.top_security_text = LinkArgument.ADAPTER.decode(reader);
                            break;
                        case 37:
                            response.cashier_loading_text = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 38:
                            response.is_use_section = ProtoAdapter.BOOL.decode(reader);
                            break;
                        case 39:
                            response.payment_method_sections.add(PaymentMethodSection.ADAPTER.decode(reader));
                            break;
                        case 40:
                            response.recommend_payment_method_sections.add(PaymentMethodSection.ADAPTER.decode(reader));
                            break;
                        case 41:
                            response.title_tips = TipsInfo.ADAPTER.decode(reader);
                            break;
                        case 42:
                            response.order_type = ProtoAdapter.INT32.decode(reader);
                            break;
                        case 43:
                            response.exception = ExceptionInfo.ADAPTER.decode(reader);
                            break;
                        case 44:
                            response.is_fold_recommend_payment_methods = ProtoAdapter.BOOL.decode(reader);
                            break;
                        case 45:
                            response.pull_cashier_if_not_select = ProtoAdapter.BOOL.decode(reader);
                            break;
                        case 46:
                            response.force_save = ProtoAdapter.BOOL.decode(reader);
                            break;
                        case 47:
                            response.new_order_type = ProtoAdapter.INT32.decode(reader);
                            break;
                        case 48:
                            // Each occurrence of tag 48 carries one key/value entry, returned as a
                            // one-entry map; putAll merges it in, so a repeated key keeps the
                            // value seen last.
                            response.payment_param.putAll(this.paymentParamAdapter.decode(reader));
                            break;
                        case 49:
                            response.pay_track_info = TrackParams2.ADAPTER.decode(reader);
                            break;
                        case 50:
                            response.method_photos_with_pm_code.add(PhotoInfo.ADAPTER.decode(reader));
                            break;
                        case 51:
                            response.combine_payment_info = CreditInfoList.ADAPTER.decode(reader);
                            break;
                        case 52:
                            response.error_info = ErrorInfo2.ADAPTER.decode(reader);
                            break;
                        case 53:
                            // Tag 53 follows the same merge rule as tag 48, using its own adapter
                            // built in the constructor.
                            response.independent_pricing_param.putAll(this.independentPricingParamAdapter.decode(reader));
                            break;
                        case 54:
                            response.exist_cci_pi = ProtoAdapter.BOOL.decode(reader);
                            break;
                        case 55:
                            response.elevator_bars.add(ElevatorBar2.ADAPTER.decode(reader));
                            break;
                        case 56:
                            // Entries of experiment_info are merged one at a time in the same way,
                            // so a later duplicate key replaces the earlier value.
                            response.experiment_info.putAll(this.experimentInfoAdapter.decode(reader));
                            break;
                        case 57:
                            response.pop_ups.add(PopupInfo3.ADAPTER.decode(reader));
                            break;
                        case 58:
                            response.button_info_with_scene.add(SceneButton.ADAPTER.decode(reader));
                            break;
                        case 59:
                            response.retain_infos.add(AdSlot.ADAPTER.decode(reader));
                            break;
                        case 60:
                            response.independent_payment_button_infos.add(IndependentPaymentButtonInfo.ADAPTER.decode(reader));
                            break;
                        default:
                            // Skip fields with unknown tags
                            reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                            break;
                    }
                    // Without this break, control would fall through into case 1 of the outer
                    // switch on the next line and wrongly decode another payment method after
                    // every inner-switch field.
                    break;
            }
        }
        // Must run after the loop and before the response is returned, so that the reader ends
        // exactly at this message's limit and the caller can go on reading the outer stream.
        reader.endMessage(beginMessage);
        return response;
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object value) {
    }
}
