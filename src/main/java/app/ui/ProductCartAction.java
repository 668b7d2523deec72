/*
 * Deferred action that adds the captured product to the cart through the live room context when it
 * fires.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product;

public final class ProductCartAction implements ActionCallback47 {
   public final LiveRoomContext roomContext;
   public final Product product;

   public ProductCartAction(LiveRoomContext roomContext, Product product) {
      this.roomContext = roomContext;
      this.product = product;
   }

   @Override
   public final void onAction() {
      this.roomContext.addToCart(this.product);
   }
}
