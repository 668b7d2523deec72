/*
 * Reports a click on the price of a product row. The constructor stores the holder, the position
 * and the product and card models. Each onThrottledClick call with a non-null view sends the
 * holder's rootView, not the clicked view, to the holder's clickTracker, tagged price.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel;

public final class AnchorProductPriceClickListener extends ThrottledClickListener12 {
    public final AnchorProductViewHolder holder;
    public final AnchorProductInfoModel model;
    public final PanelProductCardUiModel productCard;
    public final int position;

    public AnchorProductPriceClickListener(AnchorProductViewHolder anchorProductViewHolder, int i, AnchorProductInfoModel anchorProductInfoModel, PanelProductCardUiModel panelProductCardUiModel) {
        AnchorProductViewHolder holder = anchorProductViewHolder;
        this.holder = holder;
        this.position = i;
        this.model = anchorProductInfoModel;
        this.productCard = panelProductCardUiModel;
    }

    @Override
    public final void onThrottledClick(View view) {
        if (view != null) {
            holder.clickTracker.track(holder.rootView, position, model, productCard, "price");
        }
    }
}
