/*
 * Creates network services through the app's Retrofit factory service and builds the API host URL.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;

public final class RetrofitServiceFactoryImpl implements RetrofitServiceFactory {

    @Override
    public final Object createRetrofitService(String host, Class clazz, List interceptors) {
        RetrofitBuilder builder = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(host);
        builder.setInterceptors(interceptors);
        return builder.build().retrofit.createService(clazz);
    }

    @Override
    public final String getApiHost() {
        // Rebuilt on every call, so it follows the current configured host, unlike ApiHostHolder's
        // value fixed at class load.
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("https://").append(AppContext.apiConfig.host));
    }
}
