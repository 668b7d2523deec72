/*
 * Resolves the portrait center init service once at class load: the locator's instance if present,
 * else one shared PortraitCenterInitServiceImpl stored on ServiceLocator.
 */
package app.ui;

import com.ss.android.ugc.aweme.portrait.api.IPortraitCenterInitService;
import com.ss.android.ugc.aweme.portrait.impl.PortraitCenterInitServiceImpl;

public final class PortraitCenterInitServiceHolder {

    public static final IPortraitCenterInitService portraitCenterInitService;

    static {
        Object loaded = ServiceLocator.getService(IPortraitCenterInitService.class, false);
        IPortraitCenterInitService service;
        if (loaded != null) {
            service = (IPortraitCenterInitService) loaded;
        } else {
            // Fall back to a lazily created shared implementation
            if (ServiceLocator.portraitCenterInitService == null) {
                synchronized (IPortraitCenterInitService.class) {
                    // Rechecked under the lock on the interface class so a thread that waited
                    // reuses the instance another thread stored.
                    if (ServiceLocator.portraitCenterInitService == null) {
                        ServiceLocator.portraitCenterInitService = new PortraitCenterInitServiceImpl();
                    }
                }
            }
            service = ServiceLocator.portraitCenterInitService;
        }
        portraitCenterInitService = service;
    }
}
