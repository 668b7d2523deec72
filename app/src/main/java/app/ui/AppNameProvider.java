/*
 * Supplies the app name as a Kotlin no-argument function. It gets the application dependency
 * service in one of two ways, chosen by MonsterPluginSwitch: from the plugin factory, or from the
 * ServiceLocator9 registry. It then returns that service's getAppName(). Both paths call
 * ServiceLocator9.ensureInitialized() before getting the service.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppNameProvider extends Lambda<String> implements Function0<String> {
    /**
     * Arity 0 passed to Lambda matches Function0's no-argument invoke.
     */
    public AppNameProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public String invoke() {
        IECommerceHostService service;
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceLocator9.ensureInitialized();
            // The start time is read just before the plugin call, so the reported duration covers
            // only service creation.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
            boolean created = service != null;
            // Reports how long creating the service through the plugin took and whether it succeeded.
            EcomSaasReporter.reportCreation(elapsedRealtime, 1, IApplicationDependencyService.class.getName(),
                    service != null ? service.getClass().getName() : null, created);
        } else {
            ServiceLocator9.ensureInitialized();
            service = ServiceLocator9.registry.getService(IApplicationDependencyService.class);
        }
        return ((IApplicationDependencyService) service).getAppName();
    }
}
