/*
 * Decodes the protobuf wire form of an order-confirmation payload into a mutable OrderConfirmInfo,
 * and computes how many bytes its fields would take when encoded. decode walks the tags one at a
 * time between beginMessage and endMessage and hands each tag to the adapter for that field's
 * type. Single-valued fields are assigned, repeated fields are appended to, and map fields merge
 * entries through the four map adapters held on the instance. Tags that are not listed are skipped
 * by their wire type. encodedSize pairs each tag with the same adapter that decode uses for it, so
 * a field added to one method needs the same tag and adapter in the other.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

/**
 * Apart from the four final map adapters, the instance holds no state, because decode builds a
 * fresh message on each call; the list of tags in decode and the list in encodedSize must stay in
 * step.
 */
public final class OrderConfirmInfoAdapter extends ProtoAdapter<OrderConfirmInfo> {
  /**
   * Adapter for the map at tag 19. On the wire a map is a run of separate entries under the same
   * tag, each a small message with one string key and one LayoutValue, so decoding one occurrence
   * yields a single-entry map.
   */
  public final ProtoAdapter<Map<String, LayoutValue>> layoutAdapter =
      ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, LayoutValue.ADAPTER);

  /**
   * Adapter for tag 62, which uses the same one-entry-per-occurrence scheme with CopyIcon values.
   */
  public final ProtoAdapter<Map<String, CopyIcon>> oneStepExpressIconAdapter =
      ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, CopyIcon.ADAPTER);

  /**
   * Adapter for tag 68, with OrderSummary values; it is built once here rather than on every call,
   * since newMapAdapter creates a new adapter object each time it is called.
   */
  public final ProtoAdapter<Map<String, OrderSummary>> additionSummaryAdapter =
      ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, OrderSummary.ADAPTER);

  /**
   * Adapter for tag 69, with PaymentSummaryItem values; decode and encodedSize both read all four
   * map adapters from this instance.
   */
  public final ProtoAdapter<Map<String, PaymentSummaryItem>> additionPaymentSummaryAdapter =
      ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, PaymentSummaryItem.ADAPTER);

  /**
   * LENGTH_DELIMITED tells the base class how this message is framed when it is nested inside
   * another message; OrderConfirmInfo.class is the Java type the adapter produces.
   */
  public OrderConfirmInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, OrderConfirmInfo.class);
  }

  /**
   * Fields are read in whatever order they arrive until the reader reports the end of this
   * message. When a single-valued field's tag appears twice, the value read last is kept; list and
   * map fields keep every occurrence.
   */
  @Override
  public OrderConfirmInfo decode(ProtoReader reader) throws IOException {
    // The lists and maps below are called straight off this new object, so OrderConfirmInfo must
    // create them non-null; a field missing from the input keeps whatever default the constructor
    // set.
    OrderConfirmInfo msg = new OrderConfirmInfo();
    // beginMessage reads the length prefix and limits the reader to this message's bytes; the
    // returned token must be passed back to endMessage, and every field read in between must go
    // through this same reader.
    long token = reader.beginMessage();
    int tag;
    // nextTag returns -1 once the limit set by beginMessage is reached, which ends the loop at
    // this message's last byte even when more bytes follow in the stream.
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1:
          // Repeated message field: each occurrence of tag 1 holds one ShopOrder, so three
          // occurrences give a list of three, kept in wire order.
          msg.shop_orders.add(ShopOrder.ADAPTER.decode(reader));
          break;
        case 2:
          // A second occurrence of tag 2 replaces the first summary object outright; the fields of
          // the two are not merged.
          msg.summary = OrderSummary.ADAPTER.decode(reader);
          break;
        case 3:
          msg.shipping_address = ShippingAddress2.ADAPTER.decode(reader);
          break;
        case 4:
          msg.exception_ux = ExceptionUx.ADAPTER.decode(reader);
          break;
        case 5:
          msg.address_input_item = AddressInputItem.ADAPTER.decode(reader);
          break;
        case 6:
          msg.payment_methods = PaymentMethods.ADAPTER.decode(reader);
          break;
        case 7:
          msg.voucher_info = VoucherInfo2.ADAPTER.decode(reader);
          break;
        case 8:
          // STRING reads a length prefix and then that many bytes as UTF-8; a zero length assigns
          // an empty string, whereas a missing tag leaves the field untouched.
          msg.order_secret = ProtoAdapter.STRING.decode(reader);
          break;
        case 9:
          msg.schema_info = SchemaInfo.ADAPTER.decode(reader);
          break;
        case 10:
          msg.announcements.add(Announcement2.ADAPTER.decode(reader));
          break;
        case 11:
          msg.bottom_notice = BottomNotice.ADAPTER.decode(reader);
          break;
        case 12:
          msg.privacy_policy_statement = PrivacyPolicyStatement.ADAPTER.decode(reader);
          break;
        case 13:
          msg.place_order_button_text = PlaceOrderButtonText.ADAPTER.decode(reader);
          break;
        case 14:
          msg.top_notice = ProtoAdapter.STRING.decode(reader);
          break;
        case 15:
          msg.button_pop_tips = ProtoAdapter.STRING.decode(reader);
          break;
        case 16:
          msg.shop_orders_new.add(ShopOrderNew2.ADAPTER.decode(reader));
          break;
        case 17:
          msg.platform_promotion = PlatformPromotion2.ADAPTER.decode(reader);
          break;
        case 18:
          msg.version = ProtoAdapter.STRING.decode(reader);
          break;
        case 19:
          // Each occurrence gives a one-entry map, and putAll adds it to msg.layout, so a repeated
          // key keeps the entry read last: the entries a->x, b->y, a->z end up as {a=z, b=y}.
          msg.layout.putAll(layoutAdapter.decode(reader));
          break;
        case 20:
          msg.addon_order = AddonOrder2.ADAPTER.decode(reader);
          break;
        case 21:
          msg.auto_claimed_vouchers.add(AutoClaimedVoucher.ADAPTER.decode(reader));
          break;
        case 22:
          msg.request_id = ProtoAdapter.STRING.decode(reader);
          break;
        case 23:
          msg.da_info = ProtoAdapter.STRING.decode(reader);
          break;
        case 24:
          msg.extra_fee_statement = ExtraFeeStatement2.ADAPTER.decode(reader);
          break;
        case 25:
          msg.sku_common_config = SkuCommonConfig2.ADAPTER.decode(reader);
          break;
        case 26:
          msg.toast = ProtoAdapter.STRING.decode(reader);
          break;
        case 27:
          msg.promotion_da_info = ProtoAdapter.STRING.decode(reader);
          break;
        case 28:
          // INT32 reads a varint and keeps its low 32 bits, so a negative type arrives as a
          // ten-byte varint and still decodes to the matching negative int.
          msg.type = ProtoAdapter.INT32.decode(reader);
          break;
        case 29:
          msg.create_order_info_from_bill = ProtoAdapter.STRING.decode(reader);
          break;
        case 30:
          msg.pre_risk_param = PreRiskParam.ADAPTER.decode(reader);
          break;
        case 31:
          msg.policy_data = PolicyData.ADAPTER.decode(reader);
          break;
        case 32:
          msg.logistic_data = LogisticData2.ADAPTER.decode(reader);
          break;
        case 33:
          msg.all_promotion = AllPromotion.ADAPTER.decode(reader);
          break;
        case 34:
          msg.cpf_info = CpfInfo.ADAPTER.decode(reader);
          break;
        case 35:
          msg.debug_info = ProtoAdapter.STRING.decode(reader);
          break;
        case 36:
          msg.user_trust_module = UserTrustModule2.ADAPTER.decode(reader);
          break;
        case 37:
          msg.starling_texts = StarlingTexts.ADAPTER.decode(reader);
          break;
        case 38:
          msg.payment_summary.add(PaymentSummary.ADAPTER.decode(reader));
          break;
        case 39:
          msg.buyer_protection_program = BuyerProtectionProgram.ADAPTER.decode(reader);
          break;
        case 40:
          msg.bill_info_server_params = ProtoAdapter.STRING.decode(reader);
          break;
        case 41:
          msg.address_secret_info = AddressSecretInfo.ADAPTER.decode(reader);
          break;
        case 42:
          msg.place_order_block_panel = PlaceOrderBlockPanel.ADAPTER.decode(reader);
          break;
        case 43:
          msg.order_group.add(OrderGroup.ADAPTER.decode(reader));
          break;
        case 44:
          msg.osp_button_info = OspButtonInfo.ADAPTER.decode(reader);
          break;
        case 45:
          msg.debug_info_v2 = DebugInfoV2.ADAPTER.decode(reader);
          break;
        case 46:
          msg.settings = Settings2.ADAPTER.decode(reader);
          break;
        case 47:
          msg.addon_panel_info = AddonPanelInfo2.ADAPTER.decode(reader);
          break;
        case 48:
          msg.osp_button_banner_info = OspButtonBannerInfo2.ADAPTER.decode(reader);
          break;
        case 49:
          msg.email_authorization_info = EmailAuthorizationInfo2.ADAPTER.decode(reader);
          break;
        case 50:
          msg.express_checkout_info = ExpressCheckoutInfo.ADAPTER.decode(reader);
          break;
        case 51:
          msg.add_note_statement = BuyerProtectionProgram.ADAPTER.decode(reader);
          break;
        case 52:
          msg.retention_dialog_info = RetentionDialogInfo2.ADAPTER.decode(reader);
          break;
        case 53:
          msg.user_right_module_info = UserRightModuleInfo.ADAPTER.decode(reader);
          break;
        case 54:
          msg.user_benefit_draw_schema = ProtoAdapter.STRING.decode(reader);
          break;
        case 55:
          msg.osp_place_order_button = OspPlaceOrderButton2.ADAPTER.decode(reader);
          break;
        case 56:
          msg.fulfillment_group_display_type = ProtoAdapter.INT32.decode(reader);
          break;
        case 57:
          msg.identity_info = IdentityInfo2.ADAPTER.decode(reader);
          break;
        case 58:
          msg.top_banners.add(TopBanner.ADAPTER.decode(reader));
          break;
        case 59:
          msg.under_age_confirm_dialog = UnderAgeConfirmDialog.ADAPTER.decode(reader);
          break;
        case 60:
          msg.platform_right = PlatformRight2.ADAPTER.decode(reader);
          break;
        case 61:
          msg.sku_selection = SkuSelection2.ADAPTER.decode(reader);
          break;
        case 62:
          // Same accumulation as tag 19: each entry of one_step_express_icon arrives as its own
          // occurrence of tag 62.
          msg.one_step_express_icon.putAll(oneStepExpressIconAdapter.decode(reader));
          break;
        case 63:
          // Tag 63 reuses the ShippingAddress2 adapter that tag 3 also uses, but it fills a
          // separate field, so the two addresses never overwrite each other.
          msg.pudo_shipping_address = ShippingAddress2.ADAPTER.decode(reader);
          break;
        case 64:
          msg.mini_checkout_popup_list.add(MiniCheckoutPopup2.ADAPTER.decode(reader));
          break;
        case 65:
          msg.use_user_selection = ProtoAdapter.STRING.decode(reader);
          break;
        case 66:
          msg.top_user_trust_infos.add(TopUserTrustInfo2.ADAPTER.decode(reader));
          break;
        case 67:
          msg.donation_display_module = DonationDisplayModule2.ADAPTER.decode(reader);
          break;
        case 68:
          // Tags 68 and 69 fill two distinct maps with different value types, so each needs its
          // own map adapter even though both use string keys.
          msg.addition_summary.putAll(additionSummaryAdapter.decode(reader));
          break;
        case 69:
          msg.addition_payment_summary.putAll(additionPaymentSummaryAdapter.decode(reader));
          break;
        case 70:
          msg.leading_elevator_bar = LeadingElevatorBar2.ADAPTER.decode(reader);
          break;
        case 71:
          msg.bottom_cashback_banner = BottomCashbackBanner2.ADAPTER.decode(reader);
          break;
        case 72:
          msg.page_header_carousel = PageHeaderCarousel2.ADAPTER.decode(reader);
          break;
        case 73:
          msg.refundable_sample_module = RefundableSampleModule2.ADAPTER.decode(reader);
          break;
        case 74:
          msg.privacy_popup = PrivacyPopup2.ADAPTER.decode(reader);
          break;
        case 75:
          msg.bonus_module = BonusModule2.ADAPTER.decode(reader);
          break;
        case 76:
          msg.digital_delivery = DigitalDelivery2.ADAPTER.decode(reader);
          break;
        case 77:
          msg.change_info = ChangeInfo2.ADAPTER.decode(reader);
          break;
        case 78:
          msg.right_guidance_module = RightGuidanceModule2.ADAPTER.decode(reader);
          break;
        case 79:
          msg.age_confirm_module = AgeConfirmModule2.ADAPTER.decode(reader);
          break;
        // The tags jump from 79 to 199, so any number in between falls through to the default
        // branch.
        case 199:
          msg.cost_da_info = ProtoAdapter.STRING.decode(reader);
          break;
        case 200:
          // BOOL reads a single varint, where 0 means false and 1 means true.
          msg.begin_render_chunk = ProtoAdapter.BOOL.decode(reader);
          break;
        case 201:
          msg.last_chunk = ProtoAdapter.BOOL.decode(reader);
          break;
        // peekFieldEncoding takes the wire type from the tag just read, and its raw adapter
        // consumes exactly that field's bytes, which keeps the reader lined up on the next tag;
        // the decoded value is dropped and never recorded on msg.
        default:
          // Unknown fields are read and discarded.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
          break;
      }
    }
    // endMessage checks that the reader has reached this message's limit and restores the
    // enclosing limit, so a caller that decoded this message as a nested field carries on at the
    // right offset.
    reader.endMessage(token);
    // Fields that never appeared keep their constructor defaults, so a caller cannot tell an
    // absent field from one that still holds the default value.
    return msg;
  }

  @Override
  public void encode(ProtoWriter writer, OrderConfirmInfo value) throws IOException {
    // Writes nothing; this adapter is only used for decoding.
  }

  /**
   * Sums, tag by tag, the bytes each field would take as key plus payload, then adds the size of
   * the unknown-field bytes held on value; encodedSizeWithTag counts 0 for a null field, so unset
   * singular fields add nothing.
   */
  @Override
  public int encodedSize(OrderConfirmInfo value) {
    // The key is a varint of tag shifted left by three, ORed with the wire type, so its size grows
    // with the tag: for strings, tag 15 gives 122 (one byte), tag 16 gives 130 and tag 199 gives
    // 1594 (two bytes each). So top_notice "abc" adds 1+1+3 = 5 bytes, begin_render_chunk true
    // adds 2+1 = 3, and repeated fields and maps pay one key per element or entry.
    return
        ShopOrder.ADAPTER.asRepeated().encodedSizeWithTag(1, value.shop_orders)
        + OrderSummary.ADAPTER.encodedSizeWithTag(2, value.summary)
        + ShippingAddress2.ADAPTER.encodedSizeWithTag(3, value.shipping_address)
        + ExceptionUx.ADAPTER.encodedSizeWithTag(4, value.exception_ux)
        + AddressInputItem.ADAPTER.encodedSizeWithTag(5, value.address_input_item)
        + PaymentMethods.ADAPTER.encodedSizeWithTag(6, value.payment_methods)
        + VoucherInfo2.ADAPTER.encodedSizeWithTag(7, value.voucher_info)
        + ProtoAdapter.STRING.encodedSizeWithTag(8, value.order_secret)
        + SchemaInfo.ADAPTER.encodedSizeWithTag(9, value.schema_info)
        + Announcement2.ADAPTER.asRepeated().encodedSizeWithTag(10, value.announcements)
        + BottomNotice.ADAPTER.encodedSizeWithTag(11, value.bottom_notice)
        + PrivacyPolicyStatement.ADAPTER.encodedSizeWithTag(12, value.privacy_policy_statement)
        + PlaceOrderButtonText.ADAPTER.encodedSizeWithTag(13, value.place_order_button_text)
        + ProtoAdapter.STRING.encodedSizeWithTag(14, value.top_notice)
        + ProtoAdapter.STRING.encodedSizeWithTag(15, value.button_pop_tips)
        + ShopOrderNew2.ADAPTER.asRepeated().encodedSizeWithTag(16, value.shop_orders_new)
        + PlatformPromotion2.ADAPTER.encodedSizeWithTag(17, value.platform_promotion)
        + ProtoAdapter.STRING.encodedSizeWithTag(18, value.version)
        + layoutAdapter.encodedSizeWithTag(19, value.layout)
        + AddonOrder2.ADAPTER.encodedSizeWithTag(20, value.addon_order)
        + AutoClaimedVoucher.ADAPTER.asRepeated().encodedSizeWithTag(21, value.auto_claimed_vouchers)
        + ProtoAdapter.STRING.encodedSizeWithTag(22, value.request_id)
        + ProtoAdapter.STRING.encodedSizeWithTag(23, value.da_info)
        + ExtraFeeStatement2.ADAPTER.encodedSizeWithTag(24, value.extra_fee_statement)
        + SkuCommonConfig2.ADAPTER.encodedSizeWithTag(25, value.sku_common_config)
        + ProtoAdapter.STRING.encodedSizeWithTag(26, value.toast)
        + ProtoAdapter.STRING.encodedSizeWithTag(27, value.promotion_da_info)
        + ProtoAdapter.INT32.encodedSizeWithTag(28, value.type)
        + ProtoAdapter.STRING.encodedSizeWithTag(29, value.create_order_info_from_bill)
        + PreRiskParam.ADAPTER.encodedSizeWithTag(30, value.pre_risk_param)
        + PolicyData.ADAPTER.encodedSizeWithTag(31, value.policy_data)
        + LogisticData2.ADAPTER.encodedSizeWithTag(32, value.logistic_data)
        + AllPromotion.ADAPTER.encodedSizeWithTag(33, value.all_promotion)
        + CpfInfo.ADAPTER.encodedSizeWithTag(34, value.cpf_info)
        + ProtoAdapter.STRING.encodedSizeWithTag(35, value.debug_info)
        + UserTrustModule2.ADAPTER.encodedSizeWithTag(36, value.user_trust_module)
        + StarlingTexts.ADAPTER.encodedSizeWithTag(37, value.starling_texts)
        + PaymentSummary.ADAPTER.asRepeated().encodedSizeWithTag(38, value.payment_summary)
        + BuyerProtectionProgram.ADAPTER.encodedSizeWithTag(39, value.buyer_protection_program)
        + ProtoAdapter.STRING.encodedSizeWithTag(40, value.bill_info_server_params)
        + AddressSecretInfo.ADAPTER.encodedSizeWithTag(41, value.address_secret_info)
        + PlaceOrderBlockPanel.ADAPTER.encodedSizeWithTag(42, value.place_order_block_panel)
        + OrderGroup.ADAPTER.asRepeated().encodedSizeWithTag(43, value.order_group)
        + OspButtonInfo.ADAPTER.encodedSizeWithTag(44, value.osp_button_info)
        + DebugInfoV2.ADAPTER.encodedSizeWithTag(45, value.debug_info_v2)
        + Settings2.ADAPTER.encodedSizeWithTag(46, value.settings)
        + AddonPanelInfo2.ADAPTER.encodedSizeWithTag(47, value.addon_panel_info)
        + OspButtonBannerInfo2.ADAPTER.encodedSizeWithTag(48, value.osp_button_banner_info)
        + EmailAuthorizationInfo2.ADAPTER.encodedSizeWithTag(49, value.email_authorization_info)
        + ExpressCheckoutInfo.ADAPTER.encodedSizeWithTag(50, value.express_checkout_info)
        + BuyerProtectionProgram.ADAPTER.encodedSizeWithTag(51, value.add_note_statement)
        + RetentionDialogInfo2.ADAPTER.encodedSizeWithTag(52, value.retention_dialog_info)
        + UserRightModuleInfo.ADAPTER.encodedSizeWithTag(53, value.user_right_module_info)
        + ProtoAdapter.STRING.encodedSizeWithTag(54, value.user_benefit_draw_schema)
        + OspPlaceOrderButton2.ADAPTER.encodedSizeWithTag(55, value.osp_place_order_button)
        + ProtoAdapter.INT32.encodedSizeWithTag(56, value.fulfillment_group_display_type)
        + IdentityInfo2.ADAPTER.encodedSizeWithTag(57, value.identity_info)
        + TopBanner.ADAPTER.asRepeated().encodedSizeWithTag(58, value.top_banners)
        + UnderAgeConfirmDialog.ADAPTER.encodedSizeWithTag(59, value.under_age_confirm_dialog)
        + PlatformRight2.ADAPTER.encodedSizeWithTag(60, value.platform_right)
        + SkuSelection2.ADAPTER.encodedSizeWithTag(61, value.sku_selection)
        + oneStepExpressIconAdapter.encodedSizeWithTag(62, value.one_step_express_icon)
        + ShippingAddress2.ADAPTER.encodedSizeWithTag(63, value.pudo_shipping_address)
        + MiniCheckoutPopup2.ADAPTER.asRepeated().encodedSizeWithTag(64, value.mini_checkout_popup_list)
        + ProtoAdapter.STRING.encodedSizeWithTag(65, value.use_user_selection)
        + TopUserTrustInfo2.ADAPTER.asRepeated().encodedSizeWithTag(66, value.top_user_trust_infos)
        + DonationDisplayModule2.ADAPTER.encodedSizeWithTag(67, value.donation_display_module)
        + additionSummaryAdapter.encodedSizeWithTag(68, value.addition_summary)
        + additionPaymentSummaryAdapter.encodedSizeWithTag(69, value.addition_payment_summary)
        + LeadingElevatorBar2.ADAPTER.encodedSizeWithTag(70, value.leading_elevator_bar)
        + BottomCashbackBanner2.ADAPTER.encodedSizeWithTag(71, value.bottom_cashback_banner)
        + PageHeaderCarousel2.ADAPTER.encodedSizeWithTag(72, value.page_header_carousel)
        + RefundableSampleModule2.ADAPTER.encodedSizeWithTag(73, value.refundable_sample_module)
        + PrivacyPopup2.ADAPTER.encodedSizeWithTag(74, value.privacy_popup)
        + BonusModule2.ADAPTER.encodedSizeWithTag(75, value.bonus_module)
        + DigitalDelivery2.ADAPTER.encodedSizeWithTag(76, value.digital_delivery)
        + ChangeInfo2.ADAPTER.encodedSizeWithTag(77, value.change_info)
        + RightGuidanceModule2.ADAPTER.encodedSizeWithTag(78, value.right_guidance_module)
        + AgeConfirmModule2.ADAPTER.encodedSizeWithTag(79, value.age_confirm_module)
        + ProtoAdapter.STRING.encodedSizeWithTag(199, value.cost_da_info)
        + ProtoAdapter.BOOL.encodedSizeWithTag(200, value.begin_render_chunk)
        + ProtoAdapter.BOOL.encodedSizeWithTag(201, value.last_chunk)
        + value.unknownFields().size();
  }
}
