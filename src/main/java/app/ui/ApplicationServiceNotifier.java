/*
 * Loads the application dependency service and turns memory events into throttled notifications on
 * the main dispatcher. initApplicationService picks its source by a switch gate. When the gate is
 * on, it times a plugin-based creation and reports that load. When it is off, it reads the service
 * from ServiceLocator once that is initialised. onEvent reads and writes the static lastNotifyTime
 * on every call, so the throttle is shared by the whole process rather than held per listener.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ApplicationServiceNotifier implements MemoryEventListener {

    public static final ApplicationServiceNotifier INSTANCE = new ApplicationServiceNotifier();
    public static final AtomicBoolean getShouldInitAppService = new AtomicBoolean(false);
    public static long lastNotifyTime;

    public static void initApplicationService() {
        IECommerceHostService service;
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator locator = ServiceLocator.INSTANCE;
            locator.ensureInit();

            long startAt = SystemClock.elapsedRealtime();
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
            boolean success = service != null;
            // startAt is read just before creation, so the reported span covers only the plugin
            // call; a null service is reported with a null class name and success false.
            EcomSaasReporter.reportServiceLoad(startAt, 1, IApplicationDependencyService.class.getName(), service != null ? service.getClass().getName() : null, success);
        } else {
            ServiceLocator locator = ServiceLocator.INSTANCE;
            locator.ensureInit();
            service = ServiceLocator.locator.get(IApplicationDependencyService.class);
        }
        ((IApplicationDependencyService) service).isDebug();
    }

    @Override
    public void onEvent(MemoryEvent event) {
        if (event == null) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        long interval = MemoryControlConfigs.getConfig().minNotifyInterval;

        // throttle notifications to at most one per configured interval
        if (currentTime - lastNotifyTime < interval) {
            return;
        }
        // Example: with a 5000 ms interval and lastNotifyTime 10000, an event at 14000 is dropped,
        // while one at 15000 passes and sets lastNotifyTime to 15000.
        lastNotifyTime = currentTime;

        CoroutineLauncher.launch(CoroutineScopeFactory.create(FastMainDispatchers.mainDispatcher), null, null, new NotifyCoroutine(event, null), 3);
    }
}
