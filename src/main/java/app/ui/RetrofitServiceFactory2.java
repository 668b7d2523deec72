/*
 * Service factory that gets the IRetrofitFactory from ServiceManager and builds a Retrofit
 * instance for the given base URL, with flags set to 0. It then creates the requested service
 * interface from that instance.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class RetrofitServiceFactory2 implements ServiceFactory4 {
    @Override
    public final Object createService(Class service, String baseUrl) {
        IRetrofitFactory retrofitFactory = ServiceManager.get().getService(IRetrofitFactory.class);
        RetrofitBuilder builder = retrofitFactory.createBuilder(baseUrl);
        builder.setFlags(0);
        return builder.build().retrofit.create(service);
    }
}
