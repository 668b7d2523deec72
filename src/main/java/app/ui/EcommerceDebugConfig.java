/*
 * Answers two debug queries by obtaining an application dependency service and delegating to it.
 * When EcomSaasSwitchGate is on, the service is created by the plugin factory, and the start time,
 * interface and implementation class names and success are reported to EcomSaasReporter. Otherwise
 * it is fetched from ServiceLocator2's registry. Each method calls ensureInit first in either
 * branch and repeats this selection on every call.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.api.IDebugConfig;
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;

public final class EcommerceDebugConfig implements IDebugConfig {

    @Override
    public boolean isHippo() {
        IECommerceHostService service;
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator2.initializer.ensureInit();
            long start = SystemClock.elapsedRealtime();
            // Start is the elapsed-realtime baseline handed to the reporter, and isSuccess records
            // whether the factory returned a service.
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
            boolean isSuccess = (service != null);
            EcomSaasReporter.reportCreate(start, 1, IApplicationDependencyService.class.getName(),
                    (service == null) ? null : service.getClass().getName(), isSuccess);
        } else {
            ServiceLocator2.initializer.ensureInit();
            service = ServiceLocator2.registry.getService(
                    IApplicationDependencyService.class);
        }
        // isHippo returns whatever the obtained service's own isHippo reports.
        return ((IApplicationDependencyService) service).isHippo();
    }

    @Override
    public boolean isOpen() {
        IECommerceHostService service;
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator2.initializer.ensureInit();
            long start = SystemClock.elapsedRealtime();
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
            boolean isSuccess = (service != null);
            EcomSaasReporter.reportCreate(start, 1, IApplicationDependencyService.class.getName(),
                    (service == null) ? null : service.getClass().getName(), isSuccess);
        } else {
            ServiceLocator2.initializer.ensureInit();
            service = ServiceLocator2.registry.getService(
                    IApplicationDependencyService.class);
        }
        // isOpen forwards the service's isDebug answer rather than a separate open flag.
        return ((IApplicationDependencyService) service).isDebug();
    }
}
