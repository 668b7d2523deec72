package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;

/**
 * The registry that code asks for a service's implementation: the app's ServiceManager.
 */
public final class ServiceRegistry12 {
    public static ServiceManager getRegistry() {
        return ServiceManager.get();
    }

    public static ServiceManager locator() {
        return getRegistry();
    }
}
