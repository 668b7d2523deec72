/*
 * Holds a promotion and coupon payload as a Wire protocol-buffer message whose scalar,
 * nested-message and list fields are public and mutable. A single CouponInfoAdapter, created once
 * when the class loads, is handed to the Message superclass by every instance for encoding and
 * decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class CouponInfo2 extends Message<CouponInfo2, MessageBuilder120> {
   public static final ProtoAdapter<CouponInfo2> ADAPTER;
   public BonusInfo2 bonus_info;
   public String da_info;
   public DiscountBack discount_back;
   public List<DiscountInfo2> discount_brief;
   public Integer discount_brief_style;
   public List<String> discount_labels;
   public List<LabelText> deal_labels;
   public String entrance_title;
   public String first_screen_banner_text;
   public DiscountInfo4 highlight_promotion;
   public String order_promotion_cache_key;
   public String platform_discount;
   public PromotionBanner2 promotion_banner;
   public CouponInfo3 promotion_coupon_module;
   public Integer promotion_tag_style;
   public String promotion_tag_text;
   public List<TipInfo> promotion_notice;
   public List<PromotionSellingPoint2> promotion_selling_point;
   public String coupon_schema;
   public String coupon_status;
   public String title;
   public Icon3 title_icon;
   public Integer title_icon_style;
   public Integer unused_coupon_count;
   public String unused_vouchers_count;
   public DescWrapper voucher_back;
   public List<VoucherInfo2> voucher_selected_info;

   static {
      // Runs once per class load, before any constructor can pass ADAPTER to the superclass, so
      // every instance shares this one adapter.
      ADAPTER = new CouponInfoAdapter();
   }

   public CouponInfo2() {
      // A new instance carries no unknown fields, since ByteString.EMPTY holds zero bytes.
      super(ADAPTER, ByteString.EMPTY);
      // Only the six list fields get a value from ListUtils15 here; every other field starts null
      // until it is assigned.
      this.voucher_selected_info = ListUtils15.newList();
      this.discount_brief = ListUtils15.newList();
      this.discount_labels = ListUtils15.newList();
      this.deal_labels = ListUtils15.newList();
      this.promotion_notice = ListUtils15.newList();
      this.promotion_selling_point = ListUtils15.newList();
   }

   @Override
   public Message.Builder newBuilder() {
      this.createBuilder();
      return null;
   }

   public MessageBuilder120 createBuilder() {
      return null;
   }
}
