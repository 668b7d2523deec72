/*
 * Answers the app-context calls by forwarding each one to an IApplicationDependencyService. All
 * three methods follow the same steps: with the gate on, they ask the plugin factory for a
 * service, time the attempt from elapsed realtime, and send one MonitorReporter4 report describing
 * the outcome. A non-null service answers directly; otherwise the code falls through to the
 * locator. No service is cached, so every call repeats the lookup and, with the gate on, sends
 * another report.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.api.IAppContextManagerService;
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;

/**
 * Each method picks the source of the application dependency service: the plugin factory when
 * MonsterPluginGate is on and it yields a service, otherwise the service locator. The initializer runs first on both
 * paths.
 */
public final class EcomAppContextProxy implements IAppContextManagerService {

    @Override
    public final int getAppId() {
        // The gate reads false when the settings read throws, because EcomSaasSwitchReader returns
        // false in that case.
        if (MonsterPluginGate.isEnabled()) {
            ServiceLocator2.initializer.initialize();
            // Start time for the report. MonitorReporter4 also receives whether the factory
            // produced a service and that service's class name, or null when it produced none.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            IApplicationDependencyService applicationDependencyService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
            boolean z = applicationDependencyService != null;
            MonitorReporter4.report(elapsedRealtime, 1, IApplicationDependencyService.class.getName(), applicationDependencyService != null ? applicationDependencyService.getClass().getName() : null, z);
            if (applicationDependencyService != null) {
                return applicationDependencyService.getAppId();
            }
        }
        // Reached when the gate is off or the factory returned null. With the gate on, the
        // initializer has already run once before this second call.
        ServiceLocator2.initializer.initialize();
        return ((IApplicationDependencyService) ServiceLocator2.serviceLocator.getService(IApplicationDependencyService.class)).getAppId();
    }

    @Override
    public final Context getApplicationContext() {
        // Same flow as getAppId; only the forwarded call is different.
        if (MonsterPluginGate.isEnabled()) {
            ServiceLocator2.initializer.initialize();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            IApplicationDependencyService applicationDependencyService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
            boolean z = applicationDependencyService != null;
            MonitorReporter4.report(elapsedRealtime, 1, IApplicationDependencyService.class.getName(), applicationDependencyService != null ? applicationDependencyService.getClass().getName() : null, z);
            if (applicationDependencyService != null) {
                return applicationDependencyService.getApplicationContext();
            }
        }
        ServiceLocator2.initializer.initialize();
        return ((IApplicationDependencyService) ServiceLocator2.serviceLocator.getService(IApplicationDependencyService.class)).getApplicationContext();
    }

    @Override
    public final boolean isDebug() {
        // Same flow again, with the result taken from isDebug on whichever service is found.
        if (MonsterPluginGate.isEnabled()) {
            ServiceLocator2.initializer.initialize();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            IApplicationDependencyService applicationDependencyService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
            boolean z = applicationDependencyService != null;
            MonitorReporter4.report(elapsedRealtime, 1, IApplicationDependencyService.class.getName(), applicationDependencyService != null ? applicationDependencyService.getClass().getName() : null, z);
            if (applicationDependencyService != null) {
                return applicationDependencyService.isDebug();
            }
        }
        ServiceLocator2.initializer.initialize();
        return ((IApplicationDependencyService) ServiceLocator2.serviceLocator.getService(IApplicationDependencyService.class)).isDebug();
    }
}
