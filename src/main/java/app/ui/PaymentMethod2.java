/*
 * Holds one record as a Wire protobuf message, made of public mutable fields: strings,
 * wrapper-typed flags and numbers, nested message objects, and lists, including a list of further
 * PaymentMethod2 instances. The Message base class encodes and decodes through the static ADAPTER,
 * which the no-argument constructor hands over along with an empty unknown-field set. Callers
 * create an instance with that constructor and assign fields directly, because newBuilder yields
 * null rather than a builder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PaymentMethod2 extends Message<PaymentMethod2, MessageBuilder63> {
  /**
   * Static and final, so it is set once during class initialization, before any constructor runs;
   * the super call in the constructor can therefore pass it and never sees null.
   */
  public static final ProtoAdapter<PaymentMethod2> ADAPTER = new PaymentMethodAdapter2();
  public String appeal_status;
  public String da_info;
  /**
   * Every list field is filled by a fresh call to ListUtils15.newMutableList() each time an object
   * is constructed, while scalar and message fields are left at null until assigned.
   */
  public List<PromotionInfo2> promotion_info = ListUtils15.newMutableList();
  public List<CommuteConfig> supported_pay_commute_types = ListUtils15.newMutableList();
  public TextTemplateInfo extra_fee_statement;
  /**
   * Numbers and flags use wrapper types such as Integer, Boolean and Long, so an unset field is
   * null and stays distinct from zero or false; unboxing a null one into a primitive throws
   * NullPointerException.
   */
  public Integer bnpl_and_hybrid_payment_interaction_style;
  public PaymentBanner2 payment_banner;
  public String checkout_button_icon_url;
  public String dark_checkout_button_icon_color;
  public TextLink2 tooltip;
  public Boolean is_verified;
  public List<IconUrls> ccdc_icon_urls = ListUtils15.newMutableList();
  public List<InstallmentInfo2> installment_info_list = ListUtils15.newMutableList();
  public String checkout_button_icon_color;
  public String schema;
  public String events_for_client;
  public String explanation_url;
  public Boolean needs_secondary_query_installment;
  public ExceptionInfo exception;
  public Boolean support_donation;
  public String half_screen_title_key;
  public Boolean is_installment;
  public String display_name;
  public Boolean new_bind_card_flow;
  public String order_payment_tips;
  public Boolean should_reload_billinfo;
  public BindInfo2 bind_info;
  public List<String> support_card_list = ListUtils15.newMutableList();
  public Boolean disable_braintree_sdk;
  public List<String> display_name_tags = ListUtils15.newMutableList();
  public String card_bin;
  public RecurringPaymentInfo2 recurring_payment_info;
  public PaymentServiceFeeInfo2 payment_service_fee_info;
  public String payment_method_first_type;
  public Boolean is_need_pre_bind_verify;
  public String payment_method_second_type;
  public String dark_checkout_button_icon_url;
  public String extra_info;
  public List<IconUrls> sub_icon_urls = ListUtils15.newMutableList();
  public String additional_clarification;
  public Boolean is_expand;
  public Boolean default_save;
  public String icon_url_dark;
  public Boolean pci_sensitive;
  public PaymentHintBanner popup_info;
  public List<String> binding_tip = ListUtils15.newMutableList();
  public String unfold_strategy;
  public IconUrls pay_redirect_nav_bar;
  public String payment_unit_id;
  public Boolean is_primary;
  public List<InfoCard2> save_security_info = ListUtils15.newMutableList();
  public String save_display_text;
  public SceneButton page_button_info;
  public Long verify_date;
  public String payment_method_token;
  public String last_four;
  public String starling_key;
  public String installation_tips;
  public DisplayNameInfo sub_display_name;
  public List<PaymentElement2> needed_elements = ListUtils15.newMutableList();
  public String package_name;
  public List<PaymentElement2> pop_up_needed_elements = ListUtils15.newMutableList();
  public Boolean is_choose_recommend;
  public String max_limited_amount;
  public List<CashierBottomSheetInfo> cashier_sheet = ListUtils15.newMutableList();
  public String currency;
  public PaymentTips payment_tips;
  public String ccdc_card_tip;
  public String balance;
  public String appeal_id;
  public IconSet ccdc_safe_tip;
  public Boolean can_appeal;
  public String payment_price_version_id;
  public Availability2 availability;
  public List<PaymentElement2> elements = ListUtils15.newMutableList();
  public Boolean is_client_bind;
  public String balance_str;
  public String masked_identity;
  public String min_limited_amount;
  public String icon_url;
  public PaymentTips remain_amount_tips;
  public Boolean needs_independent_pricing;
  public String prompt;
  public InstallmentInfo2 installment_info;
  public List<PaymentTips> additional_tips = ListUtils15.newMutableList();
  public String payment_method_id;
  public String new_payment_method_title;
  public List<DisplayBlocks> save_security_section = ListUtils15.newMutableList();
  public String payment_subtitle;
  public PaymentAmounts hybrid_payment_info;
  public PaymentAmounts anchored_payment_info;
  public String save_notification_url;
  public ApplePayAgreement deferred_apple_pay_params;
  public LabelStyle payment_label;
  public Boolean is_need_install_app;
  public List<PaymentElement2> missing_elements = ListUtils15.newMutableList();
  /**
   * Elements have this same type, so a value can nest to any depth and code that walks it must
   * recurse through each level.
   */
  public List<PaymentMethod2> sub_payment_methods = ListUtils15.newMutableList();
  public Boolean is_deeplink;

  // No builder is provided for this message.
  @Override
  public MessageBuilder63 newBuilder() {
    return null;
  }

  /**
   * Passes the shared ADAPTER and ByteString.EMPTY to the Message base, so a newly built instance
   * starts with no unknown fields attached.
   */
  public PaymentMethod2() {
    super(ADAPTER, ByteString.EMPTY);
  }
}
