/*
 * Holds one Retrofit instance, built once when the class loads from the shared IRetrofitFactory
 * service, and sends recommend-feed requests through it.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.ecommerce.video.dto.CommonFeedModelResponse;
import com.ss.android.ugc.aweme.ecommerce.video.dto.CommonFeedRequest;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class RecommendFeedApiHolder {
    public static final RecommendFeedApiHolder INSTANCE = new RecommendFeedApiHolder();
    /**
     * Being static, the service lookup and build happen at class initialization.
     */
    public static final Retrofit2 retrofit = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder("https://shop-feed.example/").build();

    public static Observable4<CommonFeedModelResponse> fetchRecommendFeed(CommonFeedRequest commonFeedRequest) {
        // The service interface is created on each call rather than cached.
        return retrofit.create(RecommendFeedService.class).fetchRecommendFeed(commonFeedRequest);
    }
}
