/*
 * Carries five nullable product fields that ProductItemAdapter.decode sets directly on a fresh
 * instance, with no builder step and no unknown fields kept.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ProductItem3 extends Message<ProductItem3, ProductItemBuilder> {
   public static final ProtoAdapter<ProductItem3> ADAPTER = new ProductItemAdapter();
   public String item_product_code;
   public String item_product_name;
   public String item_product_sku;
   public Long item_quantity;
   public String item_unit_price;

   public ProductItem3() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public ProductItemBuilder newBuilder() {
      return null;
   }
}
