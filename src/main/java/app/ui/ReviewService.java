/*
 * Sends review requests through one client built at class load from the IECRetrofitFactory
 * service, and maps each raw reply through ReviewResponseParser.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.review.repo.ReviewApi;
import com.ss.android.ugc.aweme.ecommerce.network.IECRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class ReviewService {
    public static final ReviewService INSTANCE = new ReviewService();
    public static final RetrofitClient client = ServiceManager.get().getService(IECRetrofitFactory.class).createBuilder("https://reviews-api.example/").build();

    public static ApiSingle fetchReviews(ReviewApi.ReviewRequest reviewRequest) {
        // A new ReviewApi proxy is created on each call, and subscribeOn IoScheduler2 sets where
        // the request is subscribed.
        return client.create(ReviewApi.class).getReviews(reviewRequest).map(ReviewResponseParser.INSTANCE).subscribeOn(IoScheduler2.get());
    }
}
