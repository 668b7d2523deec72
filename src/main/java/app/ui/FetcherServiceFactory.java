/*
 * Function0 that looks up the host network service, takes its live Retrofit instance with the
 * false flag, and builds a FetcherService API proxy from it on each call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.infra.datacenter.fetcher.Fetcher;
import com.bytedance.android.livesdkapi.host.IHostNetwork;

import kotlin.jvm.functions.Function0;

public final class FetcherServiceFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ServiceLocator26.get(IHostNetwork.class).getLiveRetrofit(false).create(Fetcher.FetcherService.class);
    }

    public FetcherServiceFactory() {
        super(0);
    }
}
