/*
 * Fetches the network API service from the global ServiceManager, yielding null instead of
 * throwing when the lookup fails.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.service.MiniDramaNetworkApiService;

public final class MiniDramaServiceLocator {
    public static final MiniDramaServiceLocator INSTANCE = new MiniDramaServiceLocator();

    public static MiniDramaNetworkApiService getApiService() {
        return (MiniDramaNetworkApiService) ServiceLookup.getServiceOrNull(ServiceManager.get(), MiniDramaNetworkApiService.class);
    }
}
