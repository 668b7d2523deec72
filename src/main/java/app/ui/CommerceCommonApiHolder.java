/*
 * Holds one commerce API client that is created when the class is first initialized. It gets the
 * Retrofit factory service, builds a client whose base is https plus the configured domain, and
 * obtains an ICommerceCommonApi through LIZ.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.commercialize.util.network.ICommerceCommonApi;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class CommerceCommonApiHolder {
    public static final CommerceCommonApiHolder INSTANCE = new CommerceCommonApiHolder();
    public static final ICommerceCommonApi api;

    static {
        // Runs once. If any step throws, class initialization fails with
        // ExceptionInInitializerError.
        api = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://").append(AppContextHolder.config.domain))).build().retrofit.LIZ(ICommerceCommonApi.class);
    }
}
