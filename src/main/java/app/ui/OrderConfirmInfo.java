/*
 * Holds the order-confirmation page payload as a Wire protobuf message, with one public mutable
 * field per message field. Nested messages, strings, Booleans and Integers stay null until
 * assigned, while repeated and map fields are created with the instance. Wire encodes and decodes
 * the message through the shared static ADAPTER, which the constructor passes to the base class.
 * No builder is produced, so callers fill the fields directly.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class OrderConfirmInfo extends Message<OrderConfirmInfo, CheckoutInfoBuilder> {
    /**
     * Initialized when the class loads, so each constructor call below hands the base class an
     * adapter that already exists.
     */
    public static final ProtoAdapter<OrderConfirmInfo> ADAPTER = new OrderConfirmInfoAdapter();
    /**
     * Message-typed fields have no initializer, so null here stands for a field that was never
     * set.
     */
    public TextStatement add_note_statement;
    public AddonOrder addon_order;
    public AddonPanelInfo addon_panel_info;
    public AddressInputItem address_input_item;
    public AddressSecretInfo address_secret_info;
    public AgeConfirmModule2 age_confirm_module;
    public AllPromotion all_promotion;
    /**
     * Boxed rather than primitive, so null (unset) stays distinct from an explicit false; the same
     * holds for last_chunk.
     */
    public Boolean begin_render_chunk;
    public String bill_info_server_params;
    public BonusModule2 bonus_module;
    public CashbackBanner bottom_cashback_banner;
    public BottomNotice bottom_notice;
    public String button_pop_tips;
    public TextStatement buyer_protection_program;
    public ChangeInfo2 change_info;
    public String cost_da_info;
    public CpfInfo cpf_info;
    public String create_order_info_from_bill;
    public String da_info;
    public String debug_info;
    public DebugInfo debug_info_v2;
    public DigitalDelivery digital_delivery;
    public DonationDisplayModule2 donation_display_module;
    public EmailAuthorizationInfo email_authorization_info;
    public ExceptionUx exception_ux;
    public ExpressCheckoutInfo express_checkout_info;
    public ExtraFeeStatement2 extra_fee_statement;
    /**
     * Boxed, so an unset value reads as null rather than 0; type works the same way.
     */
    public Integer fulfillment_group_display_type;
    public IdentityInfo identity_info;
    public Boolean last_chunk;
    public LeadingElevatorBar2 leading_elevator_bar;
    public LogisticData2 logistic_data;
    public String order_secret;
    public OspButtonBannerInfo osp_button_banner_info;
    public OspButtonInfo osp_button_info;
    public OspPlaceOrderButton2 osp_place_order_button;
    public PageHeaderCarousel2 page_header_carousel;
    public PaymentMethods payment_methods;
    public PlaceOrderBlockPanel place_order_block_panel;
    public PlaceOrderButtonText place_order_button_text;
    public PlatformPromotion2 platform_promotion;
    public PlatformRight platform_right;
    public PolicyData policy_data;
    public PreRiskParam pre_risk_param;
    public PrivacyPolicyStatement privacy_policy_statement;
    public PrivacyPopup privacy_popup;
    public String promotion_da_info;
    public ShippingAddress pudo_shipping_address;
    public RefundableSampleModule2 refundable_sample_module;
    public String request_id;
    public RetentionDialogInfo2 retention_dialog_info;
    public RightGuidanceModule right_guidance_module;
    public SchemaInfo schema_info;
    public Settings2 settings;
    public ShippingAddress shipping_address;
    public SkuCommonConfig2 sku_common_config;
    public SkuSelection sku_selection;
    public StarlingTexts starling_texts;
    public OrderSummary summary;
    public String toast;
    public String top_notice;
    public Integer type;
    public UnderAgeConfirmDialog under_age_confirm_dialog;
    public String use_user_selection;
    public String user_benefit_draw_schema;
    public UserRightModuleInfo user_right_module_info;
    public UserTrustModule user_trust_module;
    public String version;
    public VoucherInfo2 voucher_info;
    public List<ShopOrder> shop_orders = ListUtils.newList();
    public List<Announcement> announcements = ListUtils.newList();
    public List<ShopOrderNew2> shop_orders_new = ListUtils.newList();
    /**
     * LinkedHashMap iterates in insertion order: putting key "b" and then key "a" yields "b"
     * before "a", so consumers see entries in the order they were added.
     */
    public Map<String, LayoutValue> layout = new LinkedHashMap<>();
    public List<AutoClaimedVoucher> auto_claimed_vouchers = ListUtils.newList();
    public List<PaymentSummary> payment_summary = ListUtils.newList();
    public List<OrderGroup> order_group = ListUtils.newList();
    public List<TopBanner> top_banners = ListUtils.newList();
    public Map<String, ExpressIcon> one_step_express_icon = new LinkedHashMap<>();
    public List<MiniCheckoutPopup2> mini_checkout_popup_list = ListUtils.newList();
    public List<TopUserTrustInfo2> top_user_trust_infos = ListUtils.newList();
    /**
     * Keyed by string to hold extra OrderSummary entries alongside the single summary field; like
     * every map here it starts empty.
     */
    public Map<String, OrderSummary> addition_summary = new LinkedHashMap<>();
    public Map<String, PaymentSummaryItem> addition_payment_summary = new LinkedHashMap<>();

    /**
     * The empty ByteString is the base-class unknown-fields value, so a new instance carries no
     * unknown bytes and all fields keep their declared defaults.
     */
    public OrderConfirmInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // Builders are not supported; always returns null.
    @Override
    public Message.Builder newBuilder() {
        // The result of createBuilder is discarded, and the method returns null whatever that call
        // yields.
        createBuilder();
        return null;
    }

    /**
     * Returns null, so any caller that dereferences the result gets a NullPointerException.
     */
    public CheckoutInfoBuilder createBuilder() {
        return null;
    }
}
