/*
 * Forwards removeNetworkContext to one service shared through INSTANCE, so callers go through a
 * single instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.network.spi.INetworkContextService;
import com.ss.android.ugc.aweme.services.NetworkContextService;

public final class NetworkContextWrapper implements INetworkContextService {

    public static final NetworkContextWrapper INSTANCE = new NetworkContextWrapper();
    /**
     * Created once, when INSTANCE is built, by the factory with false as its argument, and reused
     * for every call.
     */
    public final INetworkContextService service = NetworkContextService.createINetworkContextServicebyMonsterPlugin(false);

    @Override // INetworkContextService
    public final NetworkContext removeNetworkContext(String traceId) {
        return this.service.removeNetworkContext(traceId);
    }
}
