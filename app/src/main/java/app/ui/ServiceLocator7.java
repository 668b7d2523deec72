package app.ui;

import com.bytedance.android.live.liveinteract.multihost.core.service.IMultiHostService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

/**
 * Looks up the live room's link services in the app's registry. Without a bound multi-host
 * service (no multi-host link runs here), a default one stands: this user hosts no link.
 */
public final class ServiceLocator7 {
    public static final Companion Companion = new Companion();

    private static final IMultiHostService NO_LINK = () -> Boolean.FALSE;

    public static final class Companion {
        /** Binds the default multi-host service where none is bound yet. */
        public void ensureInitialized() {
            ServiceManager manager = ServiceManager.get();
            synchronized (ServiceLocator7.class) {
                if (manager.getService(IMultiHostService.class) == null) {
                    manager.bind(IMultiHostService.class, () -> NO_LINK);
                }
            }
        }
    }

    public static IMultiHostService getMultiHostService() {
        Companion.ensureInitialized();
        return ServiceManager.get().getService(IMultiHostService.class);
    }
}
