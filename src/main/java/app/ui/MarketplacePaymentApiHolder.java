/*
 * Lazily builds the marketplace create-order API from the Retrofit factory service and stores it
 * in MarketplacePaymentApi.createOrderApi, so later calls return that instance.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.payment.MarketplacePaymentApi;

public final class MarketplacePaymentApiHolder {

    public static MarketplacePaymentApi.CreateOrderApi getCreateOrderApi() {
        if (MarketplacePaymentApi.createOrderApi == null) {
            // The proxy is bound to MarketplacePaymentApi.baseUrl when it is first created.
            MarketplacePaymentApi.createOrderApi = ServiceManager.get().getService(IRetrofitFactory.class)
                    .createRetrofit(MarketplacePaymentApi.baseUrl).create(MarketplacePaymentApi.CreateOrderApi.class);
        }
        return MarketplacePaymentApi.createOrderApi;
    }
}
