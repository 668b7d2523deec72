/*
 * Holds a single API client, built at class load from the service registry's retrofit factory with
 * a fixed base address.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.network.IECRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class EccApiHolder {
    public static final EccApiHolder INSTANCE = new EccApiHolder();
    public static final ApiClient service = ServiceManager.get().getService(IECRetrofitFactory.class).createBuilder("https://shop-api.example/").build();
}
