/*
 * Holds one bill line as a protobuf message that BillItemAdapter reads and sizes through the
 * static ADAPTER, which is also passed to the Message constructor. Scalar and message fields stay
 * null until decode assigns them. The three list fields start empty and decode appends to them,
 * and sub_items can nest further BillItem2 entries to any depth.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class BillItem2 extends Message<BillItem2, BillItemBuilder> {
   public static final ProtoAdapter<BillItem2> ADAPTER = new BillItemAdapter();
   public Integer item_type;
   public String item_name;
   public PriceInfo3 item_price;
   public Icon3 logo;
   public Integer item_text_color;
   public String item_text;
   public List<BillItem2> sub_items;
   public Integer item_text_font;
   public String item_explain;
   public TemplateText2 popup_explain;
   public ButtonText popup_button;
   public TemplateText2 rich_text_item_name;
   public String group_name;
   public List<String> sku_ids;
   public Boolean has_popup;
   public Boolean has_divider;
   public List<Icon3> popup_banner;
   public PriceInfo3 item_original_price;
   public Boolean has_pullup_sheet;
   public Icon3 pullup_sheet_icon;
   public Integer vertical_divider_style;
   public Integer popup_style;
   public String da_info;
   public String item_name_en;
   public ColoredText2 item_suffix;
   public TemplateText2 item_name_rich_text;
   public TcExplanation tc_explanation;
   public CardContent2 pop_up;
   public CardInfo9 pullup_sheet;

   public BillItem2() {
      super(ADAPTER, ByteString.EMPTY);
      // These lists must exist before decode runs, because decode calls add on them for each
      // occurrence of tags 7, 14 and 17.
      this.sub_items = ListUtils.newMutableList();
      this.sku_ids = ListUtils.newMutableList();
      this.popup_banner = ListUtils.newMutableList();
   }

   public BillItemBuilder createBuilder() {
      return null;
   }

   @Override
   public Builder newBuilder() {
      return this.createBuilder();
   }
}
