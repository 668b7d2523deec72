package app.ui;

import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

/**
 * Hands back the account user service (the signed-in account) from the app's service registry.
 * The callers name this one act under several method names; all delegate to {@link #get()}.
 */
public final class ServiceLocator31 {
    private ServiceLocator31() {
    }

    public static IAccountUserService get() {
        return ServiceManager.get().getService(IAccountUserService.class);
    }

    public static IAccountUserService getService() { return get(); }

    public static IAccountUserService getAccountService() { return get(); }

    public static IAccountUserService getUserService() { return get(); }

    public static IAccountUserService getAccountUserService() { return get(); }

    public static IAccountUserService accountService() { return get(); }

    public static IAccountUserService userService() { return get(); }

    public static IAccountUserService accountUserService() { return get(); }

    public static IAccountUserService resolve() { return get(); }

    public static IAccountUserService resolveService() { return get(); }

    public static IAccountUserService obtain() { return get(); }

    /** The registry looks the service up on each call, so there is nothing to set up first. */
    public static void ensureInitialized() {
    }

    public static void ensureInit() { ensureInitialized(); }

    public static void init() { ensureInitialized(); }

    public static void ensureLoaded() { ensureInitialized(); }

    public static void ensureInstance() { ensureInitialized(); }
}
