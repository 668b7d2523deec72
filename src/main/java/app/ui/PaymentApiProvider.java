/*
 * Keeps one MinisPaymentApi.PaymentApi in the static MinisPaymentApi.paymentApi field and hands it
 * to every caller.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.minis.request.payment.MinisPaymentApi;

public final class PaymentApiProvider {

    // Lazily creates the shared payment API instance.
    public static MinisPaymentApi.PaymentApi getPaymentApi() {
        // Creation runs only while the field is null. It builds a Retrofit from the factory
        // service at ApiConfig2.baseUrl, then the PaymentApi; later calls reuse it.
        if (MinisPaymentApi.paymentApi == null) {
            MinisPaymentApi.paymentApi =
                    ServiceManager.get().getService(IRetrofitFactory.class)
                            .createRetrofit(ApiConfig2.baseUrl)
                            .create(MinisPaymentApi.PaymentApi.class);
        }
        return MinisPaymentApi.paymentApi;
    }
}
