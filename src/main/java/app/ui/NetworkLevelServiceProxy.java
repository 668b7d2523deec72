/*
 * A singleton that forwards every INetworkLevelService call to the implementation looked up from
 * ServiceManager.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.network.spi.INetworkLevelService;

public final class NetworkLevelServiceProxy implements INetworkLevelService {
    public static final NetworkLevelServiceProxy INSTANCE = new NetworkLevelServiceProxy();
    /**
     * Resolved once, when INSTANCE is created during class initialization; because the field is
     * final, a later registry change is never seen here.
     */
    public final INetworkLevelService networkLevelService = ServiceManager.get().getService(INetworkLevelService.class);

    @Override
    public final NqeLevel getNqeNetworkLevel() {
        return this.networkLevelService.getNqeNetworkLevel();
    }

    @Override
    public final void init() {
        this.networkLevelService.init();
    }

    @Override
    public final void onTTNetNqeChanged(int i) {
        this.networkLevelService.onTTNetNqeChanged(i);
    }
}
