/*
 * Deferred action that rebinds the pop card's promotion and selling content for the captured
 * product when it fires.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product;

public final class ProductAddAction implements ActionCallback47 {
   public final LiveProductPopCardView popCardView;
   public final Product product;

   public ProductAddAction(LiveProductPopCardView popCardView, Product product) {
      this.popCardView = popCardView;
      this.product = product;
   }

   @Override
   public final void onAction() {
      this.popCardView.bindPromotionAndSelling(this.product);
   }
}
