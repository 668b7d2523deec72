/*
 * Looks up IM services. The under-16 proxy comes from the service registry when one is registered;
 * otherwise one default IMUnder16ProxyImpl is shared. The IM service comes from ServiceManager.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.saas.host.api.im.callback.IIMUnder16Proxy;
import com.ss.android.ugc.aweme.im.sdk.u16.controller.IMUnder16ProxyImpl;
import com.ss.android.ugc.aweme.im.service.IIMService;

public final class IMServiceProvider {
    public static IIMUnder16Proxy getUnder16Proxy() {
        Object service = ServiceProviderRegistry.lookupService(IIMUnder16Proxy.class, false);
        if (service != null) {
            return (IIMUnder16Proxy) service;
        }
        // Fall back to a lazily created default implementation.
        if (ServiceProviderRegistry.under16Proxy == null) {
            synchronized (IIMUnder16Proxy.class) {
                if (ServiceProviderRegistry.under16Proxy == null) {
                    ServiceProviderRegistry.under16Proxy = new IMUnder16ProxyImpl();
                }
            }
        }
        return ServiceProviderRegistry.under16Proxy;
    }

    /**
     * z is passed through unchanged as getService's second argument.
     */
    public static IIMService obtainIMService(boolean z) {
        return ServiceManager.get().getService(IIMService.class, z);
    }
}
