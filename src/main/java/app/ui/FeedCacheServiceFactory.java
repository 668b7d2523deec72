/*
 * Function that builds the Retrofit service for the load-more feed cache API against the
 * configured base URL.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.feed.api.FeedCacheForLoadMoreApi;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class FeedCacheServiceFactory extends LambdaBase implements Function0 {
    public FeedCacheServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Every call gets the Retrofit factory from ServiceManager, builds a new Retrofit instance
        // and creates a new service proxy, so callers should keep the result rather than invoke
        // this often.
        return ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(ApiConfig2.API_BASE_URL).build().retrofit.create(FeedCacheForLoadMoreApi.FeedCacheForLoadMoreService.class);
    }
}
