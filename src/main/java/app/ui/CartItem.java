/*
 * Holds the fields of one cart item as a Wire Message and delegates its encoding to the shared
 * ADAPTER. Scalar and nested fields start out null, while the three list fields start from
 * ListUtils15.newMutableList().
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class CartItem extends Message<CartItem, CartItemBuilder> {
   /**
    * A single adapter instance is shared by every CartItem and is handed to the Message superclass
    * in the constructor.
    */
   public static final ProtoAdapter<CartItem> ADAPTER = new OrderItemAdapter();
   public Integer aggregation_count;
   public String aggregation_key;
   public String bundle_id;
   public String cart_item_id;
   public String chain_key;
   public String channel_reserve_key;
   public String currency;
   public String entrance_info;
   public String kol_id;
   public String logistics_service_id;
   public SkuSellerInfo platform_link_based_item;
   public String price_val;
   public String product_id;
   public Integer quantity;
   public InsuranceInfo2 selected_insurance_info;
   public String sku_id;
   public SnsInfo2 sns_info;
   public Integer source;
   public String source_info;
   public UserVirtualInfoMessage user_virtual_info;
   public String warehouse_id;
   public List<Integer> traffic_source_list = ListUtils15.newMutableList();
   public List<Integer> product_sale_modes = ListUtils15.newMutableList();
   public List<String> selected_props = ListUtils15.newMutableList();

   @Override
   public Message.Builder newBuilder() {
      return newCartItemBuilder();
   }

   public CartItem() {
      // ByteString.EMPTY gives a new item no unknown-field bytes, so nothing extra is counted or
      // written for it.
      super(ADAPTER, ByteString.EMPTY);
   }

   public CartItemBuilder newCartItemBuilder() {
      return null;
   }
}
