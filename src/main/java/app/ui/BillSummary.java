/*
 * Holds a bill summary as a protobuf message that BillSummaryAdapter reads and sizes through the
 * static ADAPTER. It gathers BillItem2 entries in bill_items and also uses BillItem2 for the
 * single total_bill_item and hsa_fsa_bill_item fields. Its price, text and display fields stay
 * null unless decode sets them.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class BillSummary extends Message<BillSummary, BillSummaryBuilder> {
   public static final ProtoAdapter<BillSummary> ADAPTER = new BillSummaryAdapter();
   public List<BillItem2> bill_items;
   public PriceInfo3 total;
   public PriceInfo3 total_discount;
   public String desc;
   public Long desc_color;
   public PriceInfo3 origin;
   public Integer tips;
   public String title;
   public String link;
   public Integer sku_total_quantity;
   public PriceInfo3 payment_before_pay_promotion;
   public Icon3 total_logo;
   public String addon_discount_desc;
   public String cart_bottom_discount_desc;
   public String product_tax_desc;
   public BillItem2 total_bill_item;
   public String name;
   public Integer status;
   public CartBottomBarInfo cart_bottom_bar_info;
   public SavedAmountMessage aggr_meta_info;
   public BillItemList checkout_bottom_bar_info;
   public String sub_title;
   public String total_icon_info;
   public InstallmentInfo4 total_price_sub_text;
   public Integer desc_type;
   public String da_info;
   public Integer style;
   public String invisible_params;
   public String total_discount_benefit_text;
   public BenefitInfo2 cart_checkout_button_info;
   public List<InstallmentInfo4> total_price_sub_text_list;
   public EarnInfo bonus_info;
   public MessageType9 payment_method;
   public BillItem2 hsa_fsa_bill_item;

   public BillSummary() {
      // ADAPTER is a static field, so it is already set when any instance is built and hands it to
      // Message.
      super(ADAPTER, ByteString.EMPTY);
      // Only the two repeated fields are created up front, because decode appends to them for tags
      // 1 and 31 rather than assigning.
      this.bill_items = ListUtils.newMutableList();
      this.total_price_sub_text_list = ListUtils.newMutableList();
   }

   public BillSummaryBuilder createBuilder() {
      return null;
   }

   @Override
   public Builder newBuilder() {
      return this.createBuilder();
   }
}
