/*
 * A zero-argument function that, each time it is invoked, asks the network service for a Retrofit
 * implementation of AIGCTaskNetApi bound to the V1 repository's API host.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTaskNetApi;

import kotlin.jvm.functions.Function0;

public final class AIGCTaskNetApiProvider extends _0mlQ implements Function0 {
    @Override
    public final Object invoke() {
        return ServiceLocator.getLocator().getNetworkService().createRetrofit(AigcTaskRepositoryV1.API_HOST, true, AIGCTaskNetApi.class);
    }
    public AIGCTaskNetApiProvider() {
        super(0);
    }
}
