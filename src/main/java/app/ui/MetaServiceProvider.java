/*
 * Builds a Retrofit client for IMetaServiceApi against ApiBaseUrlProvider.baseUrl, using the
 * retrofit factory service and a Gson converter.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.minis.request.IMetaServiceApi;

public final class MetaServiceProvider {
    public static final MetaServiceProvider INSTANCE = new MetaServiceProvider();

    public final static IMetaServiceApi createMetaServiceApi() {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("url host:").append(ApiBaseUrlProvider.baseUrl));
        Gson gson = new GsonBuilder().create();
        // Nothing is cached: each call fetches the factory service and builds a new client and API
        // instance.
        RetrofitBuilder retrofitBuilder = ServiceManager.get().getService(IRetrofitFactory.class)
                .createBuilder(ApiBaseUrlProvider.baseUrl);
        retrofitBuilder.addConverterFactory(new GsonConverter(gson));
        return retrofitBuilder.build().retrofit.create(IMetaServiceApi.class);
    }
}
