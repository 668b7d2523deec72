/*
 * Supplies the PGC subscription API client: each invoke reads the API host name from the host
 * network service and asks the network service for a PGCSubscriptionApi bound to that host.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.network.INetworkService;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.data.network.PGCSubscriptionApi;
import com.bytedance.android.livesdkapi.host.IHostNetwork;

import kotlin.jvm.functions.Function0;

public final class PgcApiCreator extends LambdaBase implements Function0 {
    public PgcApiCreator() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ServiceLocator12.getInstance();
        String apiHost = ServiceLocator26.get(IHostNetwork.class).getApiHost();
        return ServiceLocator26.get(INetworkService.class).obtainLiveApi(PGCSubscriptionApi.class, apiHost);
    }
}
