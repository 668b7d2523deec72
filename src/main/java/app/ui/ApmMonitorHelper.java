/*
 * Sends one APM event to an IApmDependencyService. Depending on EcomSaasSwitchGate, the service is
 * either created through the plugin factory, with its creation timing and outcome reported, or
 * looked up from the host services.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.apm.ApmDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.apm.IApmDependencyService;

import org.json.JSONObject;

public final class ApmMonitorHelper {
    public static final ApmMonitorHelper INSTANCE = new ApmMonitorHelper();

    public static void reportEvent(String eventName, JSONObject category, JSONObject metric, JSONObject extra) {
        IECommerceHostService iApmDependencyService;
        if (EcomSaasSwitchGate.isEnabled()) {
            PluginHostServiceFactory.INSTANCE.ensureInit();
            // Taken before creation so reportCreate can measure how long the plugin service took
            // to build.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            iApmDependencyService = ApmDependencyService.createIApmDependencyServicebyMonsterPlugin(false);
            boolean created = iApmDependencyService != null;
            // The implementation class name is null when creation returned null, and the last
            // argument records whether creation succeeded.
            MonsterPluginMonitor.reportCreate(elapsedRealtime, 1, IApmDependencyService.class.getName(),
                    iApmDependencyService != null ? iApmDependencyService.getClass().getName() : null, created);
        } else {
            PluginHostServiceFactory.INSTANCE.ensureInit();
            iApmDependencyService = PluginHostServiceFactory.hostServices.getInnerHostService(IApmDependencyService.class);
        }
        ((IApmDependencyService) iApmDependencyService).monitorEvent(eventName, category, metric, extra);
    }
}
