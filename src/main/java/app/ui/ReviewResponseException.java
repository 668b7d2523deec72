/*
 * Unchecked exception that keeps the failed ListReviewData response, so a catcher can inspect its
 * code and payload.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ListReviewData;

public final class ReviewResponseException extends RuntimeException {

    public final Response<ListReviewData> response;

    public ReviewResponseException(Response<ListReviewData> response, String str) {
        super(str);
        this.response = response;
    }

    public final Response<ListReviewData> getResponse() {
        return this.response;
    }
}
