/*
 * Shared accessor built on _18oh for reviewAggregationProductList of a
 * SearchReviewAggregationCardState.
 */
package app.ui;

import X._18oh;

public final class ReviewAggregationProductListProperty extends _18oh {
    public static final ReviewAggregationProductListProperty instance = new ReviewAggregationProductListProperty();

    public ReviewAggregationProductListProperty() {
        super(SearchReviewAggregationCardState.class, "reviewAggregationProductList", "getReviewAggregationProductList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the field's value directly; the descriptor declares a java.util.List result.
        return ((SearchReviewAggregationCardState) obj).reviewAggregationProductList;
    }
}
