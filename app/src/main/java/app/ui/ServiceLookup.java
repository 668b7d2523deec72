/*
 * Looks up a service by class and returns null instead of letting any Throwable from the lookup
 * escape.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class ServiceLookup {
    public static Object getServiceOrNull(ServiceManager serviceManager, Class cls) {
        try {
            return serviceManager.getService(cls);
        } catch (Throwable unused) {
            return null;
        }
    }
}
