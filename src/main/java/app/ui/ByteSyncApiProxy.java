/*
 * Singleton that forwards addSync and removeSync unchanged to the IByteSyncApi implementation
 * looked up from ServiceManager.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.sync.IByteSyncApi;

public final class ByteSyncApiProxy implements IByteSyncApi {
    public static final ByteSyncApiProxy INSTANCE = new ByteSyncApiProxy();

    /**
     * Looked up once, when INSTANCE is constructed. Every later call reuses this captured
     * reference.
     */
    public final IByteSyncApi service = ServiceManager.get().getService(IByteSyncApi.class);

    @Override
    public final void addSync(BillboardEventType eventType, EventListener listener) {
        service.addSync(eventType, listener);
    }

    @Override
    public final void removeSync(BillboardEventType eventType) {
        service.removeSync(eventType);
    }
}
