/*
 * Builds a FeedReachApi client from the IECRetrofitFactory service with a fixed base address, once
 * when the class is first loaded, and exposes it as API.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.network.IECRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class PdpApiHolder {
    public static final PdpApiHolder INSTANCE = new PdpApiHolder();
    public static final FeedReachApi API;

    static {
        // A failure here surfaces as an initialization error on first access to the class.
        API = ServiceManager.get().getService(IECRetrofitFactory.class).createBuilder("https://oec-api.example/").build().create(FeedReachApi.class);
    }
}
