/*
 * A process-wide singleton that forwards both icon-set queries to an IMainFragmentCacheExpService.
 * The service is chosen once at construction: the registered service if one exists, otherwise the
 * built-in implementation.
 */
package app.ui;

import com.bytedance.tiktok.homepage.services.MainFragmentCacheExpServiceImpl;
import com.ss.android.ugc.aweme.main.experiment.IMainFragmentCacheExpService;

public final class CacheExpPageProvider implements IMainFragmentCacheExpService {
    public static final CacheExpPageProvider INSTANCE = new CacheExpPageProvider();
    /**
     * Stays fixed for the singleton's lifetime, so a service registered after INSTANCE is created
     * is never used.
     */
    public final IMainFragmentCacheExpService service;

    @Override
    public final PageIconSet getTitleIconSet() {
        return this.service.getTitleIconSet();
    }

    @Override
    public final PageIconSet getDrawableIconSet() {
        return this.service.getDrawableIconSet();
    }

    public CacheExpPageProvider() {
        // Falls back to the default implementation when no service is registered
        Object service = ServiceRegistry.getService(IMainFragmentCacheExpService.class, false);
        this.service = service != null ? (IMainFragmentCacheExpService) service : new MainFragmentCacheExpServiceImpl();
    }
}
