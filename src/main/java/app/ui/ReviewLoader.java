/*
 * Data source that fetches a typed ListReviewData for a ReviewRequest on the IO scheduler and
 * unwraps it with ReviewResponseMapper. Keys and values pass through unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.review.repo.ReviewApi;

public final class ReviewLoader extends AbstractDataSource {
    @Override
    public final Object convertKeyActual(Object reviewRequest) {
        return reviewRequest;
    }

    @Override
    public final Object convertValActual(Object reviewRequest, Object data) {
        return data;
    }

    @Override
    public final Observable4 requestActual(Object request) {
        ReviewApi.ReviewRequest reviewRequest = (ReviewApi.ReviewRequest) request;
        // The request is subscribed on the IO scheduler, and ReviewResponseMapper throws
        // ReviewResponseException when the code is not OK or the data is null.
        return ((ReviewApi) ReviewService.retrofit.create(ReviewApi.class)).listReviews(reviewRequest).subscribeOn(IoScheduler2.get()).map(ReviewResponseMapper.INSTANCE);
    }
}
