/*
 * Zero-argument lambda that builds a network client from the IRetrofitFactory service using
 * ApiConfig2.BASE_URL.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class RetrofitBuilderProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        // The service comes from ServiceManager on every call, and the result is cast to
        // IRetrofitFactory without a check.
        Object ret = ServiceManager.get().getService(IRetrofitFactory.class);
        String baseUrl = ApiConfig2.BASE_URL;
        return ((IRetrofitFactory)ret).createBuilder(baseUrl).build();
    }

    public RetrofitBuilderProvider() {
        // Arity 0 matches Function0.
        super(0);
    }
}
