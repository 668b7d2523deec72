/*
 * Builder type paired with CartQuantity through the generic parameters of Message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CartQuantityBuilder extends Message.Builder<CartQuantity, CartQuantityBuilder> {
   @Override
   public CartQuantity build() {
      return null;
   }
}
