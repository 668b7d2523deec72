/*
 * Builds a Retrofit proxy for LocalServiceForLiveApi. It gets the IRetrofitFactory from
 * ServiceManager, starts a builder at Api.BASE_URL, adds the location request interceptor and two
 * resource bystanders, sets client type 0 and creates the interface. Nothing is cached, so each
 * call assembles a new builder and proxy.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.image.LsResBystander;
import com.ss.android.ugc.aweme.localservice.live.common.api.LocalServiceForLiveApi;
import com.ss.android.ugc.aweme.net.LocationNetRequestInfoCommonInterceptor;
import com.ss.android.ugc.aweme.net.LsPreloadCheckerBystander;

public final class LiveServiceApiFactory {
    public static final LiveServiceApiFactory INSTANCE;

    static {
        INSTANCE = new LiveServiceApiFactory();
    }

    /**
     * Static, so callers need not go through INSTANCE; each call repeats the whole builder setup.
     */
    public static LocalServiceForLiveApi createLiveApi() {
        IRetrofitFactory retrofitFactory = ServiceManager.get().getService(IRetrofitFactory.class);
        NetworkApiBuilder builder = retrofitFactory.createBuilder(Api.BASE_URL);
        builder.addInterceptor(new LocationNetRequestInfoCommonInterceptor());
        builder.addBystander(LsResBystander.INSTANCE);
        builder.addBystander(LsPreloadCheckerBystander.INSTANCE);
        // Client type 0 matches the other BASE_URL providers, while the DEFAULT_HOST builders in
        // this package use 1.
        builder.clientType = 0;
        return (LocalServiceForLiveApi) builder.build().retrofit.create(LocalServiceForLiveApi.class);
    }
}
