/*
 * getCacheService looks up MiniDramaCacheService through ServiceLookup.getServiceOrNull against
 * the ServiceManager on each call. The holder caches nothing, and INSTANCE carries no state.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.minidrama.common.component.api.MiniDramaCacheService;

public final class MiniDramaCacheServiceHolder {
    public static final MiniDramaCacheServiceHolder INSTANCE = new MiniDramaCacheServiceHolder();

    public static MiniDramaCacheService getCacheService() {
        return (MiniDramaCacheService) ServiceLookup.getServiceOrNull(ServiceManager.get(), MiniDramaCacheService.class);
    }
}
