/*
 * Holds an optional offline service given at construction and always answers getNetworkInterceptor
 * with null.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.IPipoOfflineService;

public final class PipoOfflineInterceptorProvider implements NetworkInterceptorProvider {
    public final IPipoOfflineService service;

    /**
     * Null is accepted here, and the getter then skips the service entirely.
     */
    public PipoOfflineInterceptorProvider(IPipoOfflineService service) {
        this.service = service;
    }

    @Override
    public NetworkInterceptor getNetworkInterceptor() {
        // the service's interceptor is queried but not handed on
        if (service != null) {
            service.getNetworkInterceptor();
        }
        return null;
    }
}
