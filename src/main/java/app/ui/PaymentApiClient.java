/*
 * Sends payment requests through a service object built once, when the class loads, from the
 * Retrofit factory service found by ServiceManager. Each call creates a PaymentApi from that
 * shared object and returns the resulting ApiCall.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.network.IECRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.HashMap;

public final class PaymentApiClient {
    public static final ServiceFactory2 api = ServiceManager.get().getService(IECRetrofitFactory.class)
            .createBuilder("https://api.example/").build();
    public static final PaymentApiClient INSTANCE = new PaymentApiClient();

    public static ApiCall request(Boolean flag, String param) {
        PaymentApi paymentApi = api.create(PaymentApi.class);
        PaymentApiConfig.INSTANCE.getClass();
        // The third argument is always PaymentApiConfig.defaultParam, so callers supply only the
        // flag and the string parameter.
        return paymentApi.request(flag, param, PaymentApiConfig.defaultParam);
    }

    public static ApiCall requestWithParams(HashMap params) {
        return api.create(PaymentApi.class).requestWithParams(params);
    }
}
