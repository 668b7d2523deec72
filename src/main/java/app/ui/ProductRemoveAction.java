/*
 * Deferred action that rebinds the card view's promotion labels for the captured product when it
 * fires.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product;

public final class ProductRemoveAction implements ActionCallback47 {
   public final ProductCardView3 cardView;
   public final Product product;

   public ProductRemoveAction(ProductCardView3 cardView, Product product) {
      this.cardView = cardView;
      this.product = product;
   }

   @Override
   public final void onAction() {
      this.cardView.bindPromotionLabels(this.product);
   }
}
