/*
 * Turns a raw resource name into its numeric id and keeps each result in a static map. On a miss
 * it gets the application dependency service twice: once for the package name and once for the
 * Resources. When MonsterPluginSwitch is on, each fetch goes through the plugin factory and
 * reports its timing; otherwise it comes from ServiceLocator9. The id is then looked up under the
 * "raw" type in that package and stored before it is returned.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RawResourceCache {

    public static final RawResourceCache INSTANCE = new RawResourceCache();
    public static final Map<String, Integer> resourceIdCache = new LinkedHashMap<>();

    public static int getRawResourceId(String rawName) {
        // An empty name returns 0 without touching the map or any service.
        if (rawName.length() == 0) {
            return 0;
        }
        Integer cached = resourceIdCache.get(rawName);
        // Any id already stored for the name is returned as is, so each name is resolved at most
        // once.
        if (cached == null) {
            IECommerceHostService appService;
            if (MonsterPluginSwitch.isEnabled()) {
                ServiceLocator9.INSTANCE.ensureInit();
                // Elapsed time from this start is reported with the interface name, the class that
                // came back, and whether a service was found.
                long start = SystemClock.elapsedRealtime();
                appService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
                String resultClass = appService != null ? appService.getClass().getName() : null;
                EcomSaasReporter.reportServiceLookup(start, 1, IApplicationDependencyService.class.getName(),
                        resultClass, appService != null);
            } else {
                ServiceLocator9.INSTANCE.ensureInit();
                appService = ServiceLocator9.locator.getService(IApplicationDependencyService.class);
            }
            // The cast requires the returned object to also implement
            // IApplicationDependencyService.
            String packageName = ((IApplicationDependencyService) appService).getApplication().getPackageName();
            // The service is fetched a second time by the same route; with the switch on, this
            // lookup is reported separately too.
            if (MonsterPluginSwitch.isEnabled()) {
                ServiceLocator9.INSTANCE.ensureInit();
                long start = SystemClock.elapsedRealtime();
                appService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
                String resultClass = appService != null ? appService.getClass().getName() : null;
                EcomSaasReporter.reportServiceLookup(start, 1, IApplicationDependencyService.class.getName(),
                        resultClass, appService != null);
            } else {
                ServiceLocator9.INSTANCE.ensureInit();
                appService = ServiceLocator9.locator.getService(IApplicationDependencyService.class);
            }
            int id = ViewUtils5.getIdentifier(((IApplicationDependencyService) appService).getResources(), rawName, "raw", packageName);
            // The result is stored under the exact name given, so the next call with that name is
            // a hit.
            resourceIdCache.put(rawName, id);
            return id;
        }
        return cached;
    }
}
