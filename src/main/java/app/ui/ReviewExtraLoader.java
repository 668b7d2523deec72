/*
 * Data source that fetches a review list as raw JSON for a ReviewRequest on the IO scheduler and
 * unwraps it with JsonResponseMapper. Keys and values pass through unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.review.repo.ReviewApi;

public final class ReviewExtraLoader extends AbstractDataSource {
    @Override
    public final Object convertKeyActual(Object reviewRequest) {
        return reviewRequest;
    }

    @Override
    public final Object convertValActual(Object reviewRequest, Object nVar) {
        return nVar;
    }

    @Override
    public final Observable4 requestActual(Object request) {
        ReviewApi.ReviewRequest reviewRequest = (ReviewApi.ReviewRequest) request;
        // A new ReviewApi proxy is created from the shared Retrofit instance on each request.
        // JsonResponseMapper throws for a non-OK code or null data.
        return ((ReviewApi) ReviewService.retrofit.create(ReviewApi.class)).listReviewsJson(reviewRequest).subscribeOn(IoScheduler2.get()).map(JsonResponseMapper.INSTANCE);
    }
}
