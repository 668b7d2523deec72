/*
 * Creates one OAuthShareApi proxy at class initialization against ApiHosts.DEFAULT_HOST with
 * client type 1 and no added interceptors, then shares it through the static api field.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class RetrofitServiceHolder2 {
    public static final OAuthShareApi api;
    /**
     * Initialized before the static block below, following textual order.
     */
    public static final RetrofitServiceHolder2 instance = new RetrofitServiceHolder2();

    static {
        // Any exception here surfaces as ExceptionInInitializerError and leaves the class unusable
        // for the rest of the process.
        IRetrofitFactory retrofitFactory = ServiceManager.get().getService(IRetrofitFactory.class);
        NetworkApiBuilder builder = retrofitFactory.createBuilder(ApiHosts.DEFAULT_HOST);
        builder.clientType = 1;
        Object service = builder.build().retrofit.create(OAuthShareApi.class);
        api = (OAuthShareApi) service;
    }
}
