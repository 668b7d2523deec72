/*
 * Caches review list responses in memory, keyed by ReviewRequest and backed by a HashMap. get, put
 * and getEntries fulfil AbstractCache, and clear empties the map.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.review.repo.ReviewApi;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ListReviewData;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

public final class ReviewDataCache extends AbstractCache {

    /**
     * Lookups depend on ReviewRequest equals and hashCode, so two equal requests share one entry.
     */
    public final HashMap<ReviewApi.ReviewRequest, ListReviewData> cache = new HashMap<>();

    @Override
    public final Object get(Object reviewRequest) {
        return this.cache.get(reviewRequest);
    }

    @Override
    public final List<Pair<ReviewApi.ReviewRequest, ListReviewData>> getEntries() {
        // Each map entry becomes one key/value Pair through MapUtils.toPairList.
        return MapUtils.toPairList(this.cache);
    }

    @Override
    public final void put(Object reviewRequest, Object value) {
        // A value that is not ListReviewData throws ClassCastException.
        ListReviewData data = (ListReviewData) value;
        // Only responses that carry review items are cached
        if (data != null && data.reviewItems != null) {
            ((HashMap) this.cache).put(reviewRequest, data);
        }
    }

    public final void clear() {
        this.cache.clear();
    }
}
