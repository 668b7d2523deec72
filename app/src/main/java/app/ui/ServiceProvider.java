package app.ui;

import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

/**
 * Looks up the app's services, each by its interface, in the app's ServiceManager (which the
 * implementations bind themselves to); a lookup of an unbound service gives null.
 */
public final class ServiceProvider {
    public static final ServiceProvider INSTANCE = new ServiceProvider();

    public static final ServiceProvider instance = INSTANCE;

    /** The registry that the lookups read, under the names that its callers use. */
    public static final ServiceManager loader = ServiceManager.get();

    public static final ServiceManager registry = loader;

    /** The signed-in user's account. */
    public final IAccountUserService accountService = AccountProxy.INSTANCE;

    private ServiceProvider() {
    }

    public static ServiceProvider get() {
        return INSTANCE;
    }

    public static ServiceProvider getInstance() {
        return INSTANCE;
    }

    public static ServiceProvider instance() {
        return INSTANCE;
    }

    public static <T> T getService(Class<T> service) {
        return loader.getService(service);
    }

    /** The same lookup; the flag (whether a missing service may be created) has no use here. */
    public static <T> T getService(Class<T> service, boolean create) {
        return getService(service);
    }

    public static <T> T get(Class<T> service) {
        return getService(service);
    }

    /** Makes sure the registry is set up before the first lookup. */
    public void init() {
        ServiceManager.get();
    }

    public void prepare() {
        init();
    }
}
