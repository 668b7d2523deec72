/*
 * Creates a new CashierApi client for a base URL given by the caller. Before building, it adds
 * cashier-specific network behavior to the shared Retrofit builder: a network monitor tagged
 * "CASHIER", the probe interceptor, and the interceptor supplied by the offline service. All of
 * these are set before build, so the generated client carries them.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.pipo.cashier.cashier.api.CashierApi;
import com.ss.android.ugc.aweme.pipo.cashier.network.ProbeInterceptor;
import com.ss.android.ugc.aweme.pipo.common.network.partener.PipoNetworkMonitor;
import com.ss.android.ugc.aweme.service.IPipoOfflineService;

public final class CashierApiFactory {
    public static final CashierApiFactory INSTANCE = new CashierApiFactory();

    public static CashierApi createCashierApi(String baseUrl) {

        IRetrofitFactory service = ServiceManager.get().getService(IRetrofitFactory.class);
        RetrofitBuilder builder = service.createBuilder(baseUrl);
        builder.setNetworkMonitor(new PipoNetworkMonitor("CASHIER"));
        builder.addInterceptor(new ProbeInterceptor());
        // The offline service is looked up on each call, the same way as the Retrofit factory,
        // rather than being cached.
        IPipoOfflineService pipoOfflineService = ServiceManager.get().getService(IPipoOfflineService.class);
        // the offline interceptor is fetched and added to the builder
        builder.addInterceptor(pipoOfflineService.getNetworkInterceptor());

        return builder.build().retrofit.create(CashierApi.class);
    }
}
