/*
 * Inflates a fixed set of layouts ahead of use, picking one of two id lists by template type. For
 * each id it obtains an IApplicationDependencyService, then inflates the layout with that
 * service's application context. When MonsterPluginConfig.isEnabled() is true, the service comes
 * from ApplicationDependencyService's plugin factory and a timing report follows. Otherwise it
 * comes from ServiceRegistry.loader. ServiceRegistry.instance.ensureInitialized() is called on
 * both paths before the service is fetched.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;
import java.util.List;

public final class LayoutPreloader {
    /**
     * Shared singleton instance; preloadLayouts is static and does not use it.
     */
    public static final LayoutPreloader instance = new LayoutPreloader();

    public static void preloadLayouts(int i) {
        List layoutIds;
        // An argument equal to US_OSP_V1's template value selects the eight-id list. Every other
        // value, including unknown ones, gets the ten-id list.
        if (i == TemplateType3.US_OSP_V1.getTemplate()) {
            layoutIds = ListUtils9.listOf(new Integer[]{Integer.valueOf(R.layout.b3t), Integer.valueOf(R.layout.b4d), Integer.valueOf(R.layout.b1s), Integer.valueOf(R.layout.b2y), Integer.valueOf(R.layout.b2l), Integer.valueOf(R.layout.ak6), Integer.valueOf(R.layout.b2q), Integer.valueOf(R.layout.an2)});
        } else {
            layoutIds = ListUtils9.listOf(new Integer[]{Integer.valueOf(R.layout.b3t), Integer.valueOf(R.layout.b4d), Integer.valueOf(R.layout.b4_), Integer.valueOf(R.layout.b4m), Integer.valueOf(R.layout.b4q), Integer.valueOf(R.layout.b4g), Integer.valueOf(R.layout.amh), Integer.valueOf(R.layout.b4u), Integer.valueOf(R.layout.b4j), Integer.valueOf(R.layout.ami)});
        }
        Iterator it = layoutIds.iterator();
        while (it.hasNext()) {
            Number number = (Number) it.next();
            IECommerceHostService service;
            // The service is looked up again on every iteration rather than once before the loop.
            if (MonsterPluginConfig.isEnabled()) {
                ServiceRegistry.instance.ensureInitialized();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
                boolean found = service != null;
                // Reports how long loading the service took and which implementation was found.
                ServiceLoadMonitor.report(elapsedRealtime, 1, IApplicationDependencyService.class.getName(),
                        service != null ? service.getClass().getName() : null, found);
            } else {
                ServiceRegistry.instance.ensureInitialized();
                service = ServiceRegistry.loader.getService(IApplicationDependencyService.class);
            }
            // Only the service's application context and the current id are passed to
            // ViewInflater.
            ViewInflater.inflate(((IApplicationDependencyService) service).getApplicationContext(), number.intValue());
        }
    }
}
