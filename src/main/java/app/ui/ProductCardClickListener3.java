/*
 * Handles a click on a product card. When the clicked view is non-null, it reports the card click
 * with click_area "PDP", reports the product click at this position, records the click for
 * frequency tracking and then opens the product page through ProductCardRouter.openProductCard.
 * The first report uses the aweme given to the constructor, while the later steps read mAweme from
 * the view holder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.ProductSelectInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedHashMap;

public final class ProductCardClickListener3 extends ThrottledClickListener7 {

    public final Aweme aweme;
    public final ProductSelectInfo info;
    public final int position;
    public final View view;
    public final ProductCardViewHolder3 viewHolder;

    public ProductCardClickListener3(Aweme aweme, View view, ProductCardViewHolder3 productCardViewHolder3, int i, ProductSelectInfo productSelectInfo) {
        super(700L);
        this.aweme = aweme;
        this.view = view;
        this.viewHolder = productCardViewHolder3;
        this.position = i;
        this.info = productSelectInfo;
    }

    @Override
    public final void onThrottledClick(View view) {
        if (view != null) {
            ProductCardTracker productCardTracker = ProductCardTracker.INSTANCE;
            Aweme aweme = this.aweme;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("click_area", "PDP");
            linkedHashMap.put("is_positive_click", "1");
            productCardTracker.getClass();
            ProductCardTracker.reportFypCardClick(aweme, linkedHashMap);
            // The position is zero-based here; the router turns it into item_order as position +
            // 1.
            ProductCardTracker.reportProductClick(this.viewHolder.mAweme, this.position, this.info.getProductId(), "product_card", true, null);
            ProductCardFrequency.recordClickAction(this.viewHolder.mAweme, true);
            ProductCardRouter.openProductCard(this.viewHolder.itemView.getContext(), this.info, this.viewHolder.mAweme, this.position);
        }
    }
}
