/*
 * Dismiss callback that, once the dismissal fires, rebinds the feed product view with the product
 * and room id captured at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.data.FeedProduct;

public final class ProductClickActionB implements DismissCallback8 {
   public final FeedProductView view;
   public final FeedProduct product;
   public final long roomId;

   public ProductClickActionB(FeedProductView view, FeedProduct product, long roomId) {
      this.view = view;
      this.product = product;
      this.roomId = roomId;
   }

   @Override
   public final void onDismiss() {
      this.view.bindFilteredProduct(this.product, this.roomId);
   }
}
