/*
 * Wraps a product list for display and logging. The constructor builds a TakoProductInfo with the
 * flag false, reads the search query from the feed's search info, and marks the card as from
 * search. position() offsets the stored position by the line height, and isProductEnabled always
 * reports false.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoProductInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoProductItem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSearchInfo;

import java.util.List;

public final class ProductCard implements ProductProvider, BindData {
    public final int position;
    public final TakoProductInfo productInfo;
    public final String searchQuery;
    public final boolean fromSearch;

    @Override
    public final String getSearchQuery() {
        return searchQuery;
    }

    @Override
    public final Integer position() {
        // The sum is boxed into an Integer; for example, position 2 with a line height of 20 gives
        // 22.
        return position + CardDimens.getLineHeight();
    }

    @Override
    public final boolean isFromSearch() {
        return fromSearch;
    }

    @Override
    public final TakoProductInfo getProductInfo() {
        return productInfo;
    }

    public ProductCard(List<TakoProductItem> products, TakoMixFeed feed, int position) {
        this.position = position;
        // A new TakoProductInfo is built per instance around the passed products list.
        productInfo = new TakoProductInfo(products, false);
        TakoSearchInfo searchInfo;
        String query;
        // A null feed or search info leaves the query null.
        if (feed != null && (searchInfo = feed.searchInfo) != null) {
            query = searchInfo.query;
        } else {
            query = null;
        }
        searchQuery = query;
        // Set to true regardless of whether a query was found.
        fromSearch = true;
    }

    @Override
    public final boolean isProductEnabled() {
        return false;
    }
}
