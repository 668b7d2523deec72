/*
 * Pairs a typed review Response with two strings that ReviewResponseParser fills after
 * construction. Both strings stay null when the raw data object is absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ListReviewData;

public final class ReviewResponseWrapper {
    public final Response<ListReviewData> response;
    public String summary = null;
    public String shopReviewEntry = null;

    public ReviewResponseWrapper() {
        throw null;
    }

    public ReviewResponseWrapper(Response<ListReviewData> response) {
        this.response = response;
    }
}
