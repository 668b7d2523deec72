/*
 * Builder type named by ProductItem3's Message generic parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ProductItemBuilder extends Message.Builder<ProductItem3, ProductItemBuilder> {
   public ProductItem3 build() {
      return null;
   }
}
