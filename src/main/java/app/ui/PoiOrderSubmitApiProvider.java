/*
 * Builds a Retrofit PoiOrderSubmitApi proxy. It starts from Api.BASE_URL with the location
 * interceptor, the resource and preload bystanders, and client type 0. No proxy is cached, so
 * every call pays for a fresh builder.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.image.LsResBystander;
import com.ss.android.ugc.aweme.net.LocationNetRequestInfoCommonInterceptor;
import com.ss.android.ugc.aweme.net.LsPreloadCheckerBystander;
import com.ss.android.ugc.aweme.poi.osp.repo.PoiOrderSubmitApi;

public final class PoiOrderSubmitApiProvider {
    public static final PoiOrderSubmitApiProvider INSTANCE;

    static {
        INSTANCE = new PoiOrderSubmitApiProvider();
    }

    /**
     * Static factory; INSTANCE is not needed to call it, and each invocation repeats the full
     * builder chain.
     */
    public static PoiOrderSubmitApi createOrderApi() {
        IRetrofitFactory retrofitFactory = ServiceManager.get().getService(IRetrofitFactory.class);
        NetworkApiBuilder builder = retrofitFactory.createBuilder(Api.BASE_URL);
        builder.addInterceptor(new LocationNetRequestInfoCommonInterceptor());
        builder.addBystander(LsResBystander.INSTANCE);
        builder.addBystander(LsPreloadCheckerBystander.INSTANCE);
        builder.clientType = 0;
        return (PoiOrderSubmitApi) builder.build().retrofit.create(PoiOrderSubmitApi.class);
    }
}
