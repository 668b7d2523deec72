/*
 * Registers three cell types when the page is created, in this order: a status view cell, a
 * divider view holder and a product recommendation cell.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.DividerViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.recommend.ProductRecommendCell;
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.recommend.StatusViewCell;

public final class MessageCenterCellRegistrar extends PowerPageBase {
   @Override
   public final void onCreate() {
      this.bindCells(StatusViewCell.class);
      this.bindCells(DividerViewHolder.class);
      this.bindCells(ProductRecommendCell.class);
   }
}
