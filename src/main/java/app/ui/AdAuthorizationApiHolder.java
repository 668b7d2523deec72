/*
 * Builds, once when the class loads, an AdAuthorizationApi client from the shared IRetrofitFactory
 * service, aimed at ApiBaseUrlProvider.host, and exposes it as a static field.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.creatortools.AdAuthorizationApi;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class AdAuthorizationApiHolder {
    public static final AdAuthorizationApiHolder INSTANCE = new AdAuthorizationApiHolder();

    public static final AdAuthorizationApi api = ServiceManager.get().getService(IRetrofitFactory.class)
            .createBuilder(ApiBaseUrlProvider.host)
            .create(AdAuthorizationApi.class);
}
