/*
 * Zero-argument factory that returns the ILogDependencyService. When MonsterPluginGate is enabled,
 * the service is created through LogDependencyService and its creation is reported with a start
 * time, class names and a success flag. Otherwise the service is resolved from ServiceLocator9's
 * registry.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.log.LogDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.event.ILogDependencyService;

import kotlin.jvm.functions.Function0;

public final class LogServiceProvider extends Lambda implements Function0 {

    public LogServiceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        if (MonsterPluginGate.isEnabled()) {
            ServiceLocator9.INSTANCE.initialize();
            // Taken before creation and passed to reportServiceCreation as the start time. A null
            // service is reported as a failure with a null class name and is still returned to the
            // caller.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ILogDependencyService service = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false);
            boolean z = service != null;
            EcomSaasReporter.reportServiceCreation(elapsedRealtime, 1, ILogDependencyService.class.getName(),
                    service != null ? service.getClass().getName() : null, z);
            return service;
        }
        // ServiceLocator9 is initialized on both paths before any service is obtained.
        ServiceLocator9.INSTANCE.initialize();
        return (IECommerceHostService) ServiceLocator9.registry.resolve(ILogDependencyService.class);
    }
}
