/*
 * Builds a Retrofit PoiReviewsApi proxy with the same BASE_URL setup as the other POI providers:
 * location interceptor, two bystanders, client type 0. Each call creates a new builder and proxy,
 * with no caching.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.image.LsResBystander;
import com.ss.android.ugc.aweme.net.LocationNetRequestInfoCommonInterceptor;
import com.ss.android.ugc.aweme.net.LsPreloadCheckerBystander;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;

public final class PoiReviewsApiProvider {
    public static final PoiReviewsApiProvider INSTANCE;

    static {
        INSTANCE = new PoiReviewsApiProvider();
    }

    /**
     * Static, so callers bypass INSTANCE; the whole builder chain runs on every call.
     */
    public static PoiReviewsApi createReviewsApi() {
        IRetrofitFactory retrofitFactory = ServiceManager.get().getService(IRetrofitFactory.class);
        NetworkApiBuilder builder = retrofitFactory.createBuilder(Api.BASE_URL);
        builder.addInterceptor(new LocationNetRequestInfoCommonInterceptor());
        builder.addBystander(LsResBystander.INSTANCE);
        builder.addBystander(LsPreloadCheckerBystander.INSTANCE);
        builder.clientType = 0;
        return (PoiReviewsApi) builder.build().retrofit.create(PoiReviewsApi.class);
    }
}
