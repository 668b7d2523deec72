/*
 * Builds, once at class initialization, a single shared DiscoveryApi from the Retrofit factory
 * service. It uses the configured base URL and adds a DiscoveryTimeGapInterceptor to the builder
 * before building.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.discover.repo.fetcher.DiscoveryTimeGapInterceptor;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class DiscoveryApiHolder {
    public static final DiscoveryApiHolder INSTANCE;
    public static final DiscoveryApi api;

    static {
        DiscoveryApiHolder discoveryApiHolder = new DiscoveryApiHolder();
        INSTANCE = discoveryApiHolder;
        // The factory comes from ServiceManager, so that service must be available before this
        // class is first touched.
        IRetrofitFactory iRetrofitFactory = ServiceManager.get().getService(IRetrofitFactory.class);
        String baseUrl = ApiConfig.baseUrl;
        RetrofitBuilder createBuilder = iRetrofitFactory.createBuilder(baseUrl);
        createBuilder.addInterceptor(new DiscoveryTimeGapInterceptor());
        api = createBuilder.build().retrofit.create(DiscoveryApi.class);
    }
}
