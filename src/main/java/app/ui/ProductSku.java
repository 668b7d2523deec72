/*
 * Holds one record as a Wire protobuf message, made of public fields: strings, wrapper-typed
 * counts, codes and flags, nested message objects, lists and a string-to-string map. The static
 * ADAPTER, built from SkuInfoAdapter, is given to the Message base by the no-argument constructor
 * together with an empty unknown-field set. Code fills an instance by assigning fields after
 * construction, since newBuilder yields null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class ProductSku extends Message<ProductSku, MessageBuilder27> {
  /**
   * Class initialization creates this once, before any constructor runs, so every instance passes
   * the same adapter object to its base class.
   */
  public static final ProtoAdapter<ProductSku> ADAPTER = new SkuInfoAdapter();
  public String purchase_limit_toast;
  public String fulfillment_status;
  /**
   * Counts, codes and ratings use Integer or Float rather than primitives, so a missing value is
   * null; reading one into an int or float without a null check throws NullPointerException.
   */
  public Integer stock;
  public Integer biz_type;
  public Integer promotion_limit_quantity;
  public String bundle_id;
  public Integer product_platform_level1;
  /**
   * Each construction calls ListUtils15.newMutableList() again for every list field.
   */
  public List<ProductProp> packed_sku_sale_props = ListUtils15.newMutableList();
  public SnsInfo2 sns_info;
  public QuickWriteReviewArea quick_write_review_area;
  public CardStyle7 aftersale_desc;
  public InsuranceModule2 insurance_module;
  public SnsLabelView sns_display_info;
  public CardPanel order_service;
  public String sales_volume;
  public Integer sku_amount;
  public String product_id;
  public ImageInfo3 image;
  public String sale_props_str;
  public Float product_rating;
  public Integer purchase_limit;
  public String product_name;
  public CartQuantity quantity_property;
  public List<Button4> button = ListUtils15.newMutableList();
  public BcmTrackInfo bcm_standard_track;
  public CardDetail price_protection_module;
  public GiftLabel gift_info;
  public String reverse_main_order_id;
  public Integer product_sales;
  public CardStyle sku_card_style;
  public String chain_key;
  public Integer status;
  public String unique_key;
  public String unavailable_text;
  public String product_sales_and_rating_prompt;
  public String compensation_desc;
  /**
   * A LinkedHashMap keeps keys in the order they were first put, so iterating over the entries
   * returns them in that order; putting an existing key again replaces its value but keeps its
   * original position.
   */
  public Map<String, String> extra = new LinkedHashMap();
  public String important_notification;
  public List<String> master_sku_keys = ListUtils15.newMutableList();
  public String reverse_status_en_text;
  public String cart_item_id;
  public String best_voucher_type_id;
  public String best_voucher_instance_key;
  public List<PromotionLogo2> promotion_logos = ListUtils15.newMutableList();
  public ComboInfo combo_sub_sku_expression;
  public String entrance_info;
  public List<RichTextLabel> sku_card_tag = ListUtils15.newMutableList();
  public String reverse_status_text;
  public CardIconText button_top_desc;
  public String aggregation_key;
  public Integer purchase_limit_type;
  public Integer prompt_type;
  public List<Icon3> compliance_labels = ListUtils15.newMutableList();
  public String reverse_order_status;
  public Integer display_type;
  public String sku_group_key;
  public String low_stock_warning;
  public Boolean is_single_sku;
  public PromotionBundle promotion_view;
  public SkuInfo3 platform_link_based_item;
  public QuantityLimitInfo quantity_control_info;
  public Integer sku_card_layout_type;
  public String buyer_action_text;
  public String source_info;
  public String reverse_action_type;
  public RepurchaseModule repurchase_module;
  public List<PromotionSellingPoint2> promotion_selling_point = ListUtils15.newMutableList();
  public String da_info;
  public Integer sku_review_status;
  public ActivityInfo activity_info;
  public ProductSafetyModule2 product_safety_module;
  public VasInfo sku_card_extend_info;
  public List<Promotion2> addon_product_promotion_info_list = ListUtils15.newMutableList();
  public TextStyle5 reverse_policy;
  public PurchaseNotice purchase_notice;
  public AddToCartInfo add_to_cart_info;
  public Integer aggregation_count;
  public String channel_reserve_key;
  public String gift_shop_from_text;
  public Boolean is_addon_free_shipping;
  public String kol_id;
  public String link;
  public Integer minimum_buy_quantity;
  public PriceInfo price;
  public RangePrice range_price;
  public Integer reverse_highlight_color;
  public String seller_id;
  public SinglePrice single_price;
  public String sku_id;
  public UserRight user_right;
  public List<EntranceBanner> jump_banner = ListUtils15.newMutableList();
  public List<EntranceBanner> insurance_entrance_list = ListUtils15.newMutableList();
  /**
   * Holds boxed Integer elements, so any element may be null and unboxing one in a loop over the
   * list would throw NullPointerException.
   */
  public List<Integer> product_sale_modes = ListUtils15.newMutableList();
  public List<SkuImageTag> sku_image_tags = ListUtils15.newMutableList();

  /**
   * Gives the shared ADAPTER and ByteString.EMPTY to the Message base, so a new instance carries
   * no unknown fields.
   */
  public ProductSku() {
    super(ADAPTER, ByteString.EMPTY);
  }

  // No builder is provided for this message.
  @Override
  public MessageBuilder27 newBuilder() {
    return null;
  }
}
