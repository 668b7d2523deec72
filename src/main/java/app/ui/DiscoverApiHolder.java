/*
 * Holds one DiscoverApiKid proxy in a static field, built during class initialization from the
 * IRetrofitFactory service with HttpsBaseUrlAlt.BASE_URL, so every reader shares that instance.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.kids.discovery.api.DiscoverApiKid;

public final class DiscoverApiHolder {
    public static final DiscoverApiHolder INSTANCE = new DiscoverApiHolder();

    public static final DiscoverApiKid discoverApi =
        ((IRetrofitFactory) ServiceManager.get().getService(IRetrofitFactory.class))
        .createBuilder(HttpsBaseUrlAlt.BASE_URL)
        .build()
        .retrofit
        .LIZ(DiscoverApiKid.class);
}
