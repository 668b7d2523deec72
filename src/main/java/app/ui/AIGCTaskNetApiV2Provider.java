/*
 * A zero-argument function that, each time it is invoked, asks the network service for a Retrofit
 * implementation of AIGCTaskNetApiV2 bound to the repository's API host.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTaskNetApiV2;
import com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTimeoutInterceptor;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class AIGCTaskNetApiV2Provider extends _0mlQ implements Function0 {
    @Override
    public final Object invoke() {
        // Unlike the V1 provider, this passes a one-element list holding a new
        // AIGCTimeoutInterceptor, so requests made through this API go through that interceptor.
        return ServiceLocator.getLocator().getNetworkService().createRetrofitWithInterceptors(AigcTaskRepository.API_HOST, true, AIGCTaskNetApiV2.class, Collections.singletonList(new AIGCTimeoutInterceptor()));
    }
    public AIGCTaskNetApiV2Provider() {
        super(0);
    }
}
