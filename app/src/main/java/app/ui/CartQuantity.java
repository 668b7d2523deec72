/*
 * Wire message with two nullable fields, default_add_cart_quantity and
 * quantity_minus_support_edit, which CartQuantityAdapter fills while decoding; the constructor
 * ties instances to that adapter and to empty unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CartQuantity extends Message<CartQuantity, CartQuantityBuilder> {
   public static final ProtoAdapter<CartQuantity> ADAPTER = new CartQuantityAdapter();
   public Integer default_add_cart_quantity;
   public Boolean quantity_minus_support_edit;

   public CartQuantity() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public CartQuantityBuilder createBuilder() {
      return null;
   }

   @Override
   public Builder newBuilder() {
      this.createBuilder();
      return null;
   }
}
