/*
 * Supplies FavoriteApi proxies bound to HttpsBaseUrlAlt.BASE_URL.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.kids.liked.api.FavoriteApi;

public final class FavoriteApiProvider {
    public static final FavoriteApiProvider INSTANCE = new FavoriteApiProvider();

    /**
     * Looks up the factory and calls create on every invocation. Nothing is cached here, so a
     * caller that wants one instance should keep the result.
     */
    public static FavoriteApi getFavoriteApi() {
        IRetrofitFactory retrofitFactory = ServiceManager.get().getService(IRetrofitFactory.class);

        FavoriteApi result = retrofitFactory.LIZ(HttpsBaseUrlAlt.BASE_URL).create(FavoriteApi.class);

        return result;
    }
}
