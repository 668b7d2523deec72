/*
 * Reports a click on the title of a product card in the anchor panel. The constructor stores the
 * adapter, the row view, its position and the product and card models. Each onThrottledClick call
 * with a non-null view sends these to the adapter's product manager, tagged title.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel;

public final class AnchorCardTitleClickListener extends ThrottledClickListener12 {
    public final AnchorPanelAdapter adapter;
    public final AnchorProductInfoModel model;
    public final PanelProductCardUiModel productCard;
    public final int position;
    public final View view;

    public AnchorCardTitleClickListener(AnchorPanelAdapter anchorPanelAdapter, View view2, int i, AnchorProductInfoModel anchorProductInfoModel, PanelProductCardUiModel panelProductCardUiModel) {
        AnchorPanelAdapter adapter = anchorPanelAdapter;
        this.adapter = adapter;
        this.view = view2;
        this.position = i;
        this.model = anchorProductInfoModel;
        this.productCard = panelProductCardUiModel;
    }

    @Override
    public final void onThrottledClick(View view2) {
        // The clicked view is only null-checked; the view that is tracked is the row view captured
        // at construction.
        if (view2 != null) {
            adapter.getProductManager().trackClick(view, position, model, productCard, "title");
        }
    }
}
