/*
 * Sends one tracking event, built from a stage, a sub-stage, a success flag and optional extra
 * fields, to the IEcUgDependencyService. The service is obtained on every call. When
 * MonsterPluginGate is enabled it is created through EcUgDependencyService and its creation is
 * reported; otherwise it is resolved from ServiceLocator9's registry. The event map is then built
 * and passed to trackLogCommon.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.ecug.EcUgDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecug.IEcUgDependencyService;

import java.util.HashMap;
import java.util.Map;

public final class PitayaTriggerTracker {
    public static final PitayaTriggerTracker INSTANCE = new PitayaTriggerTracker();

    public static void trackTrigger(TriggerStage triggerStage, TriggerSubStage triggerSubStage, boolean z, Map map) {
        IECommerceHostService iECommerceHostService;
        if (MonsterPluginGate.isEnabled()) {
            ServiceLocator9.INSTANCE.initialize();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            iECommerceHostService = EcUgDependencyService.createIEcUgDependencyServicebyMonsterPlugin(false);
            boolean z2 = iECommerceHostService != null;
            // Creation is reported with the start time taken above, the interface name, the
            // implementation name and whether creation succeeded. A null result is reported with a
            // null class name.
            EcomSaasReporter.reportServiceCreation(elapsedRealtime, 1, IEcUgDependencyService.class.getName(),
                    iECommerceHostService != null ? iECommerceHostService.getClass().getName() : null, z2);
        } else {
            ServiceLocator9.INSTANCE.initialize();
            iECommerceHostService = ServiceLocator9.registry.resolve(IEcUgDependencyService.class);
        }
        IEcUgDependencyService iEcUgDependencyService2 = (IEcUgDependencyService) iECommerceHostService;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("EVENT_ORIGIN_FEATURE", "TEMAI");
        hashMap.put("stage", triggerStage.getValue());
        hashMap.put("sub_stage", triggerSubStage.getValue());
        // The success flag is sent as the string "1" or "0".
        hashMap.put("is_success", z ? "1" : "0");
        // Extra entries are added last, so a key such as "stage" in map overrides the value set
        // above. A null map adds nothing.
        if (map != null) {
            hashMap.putAll(map);
        }
        // If no service was obtained, the event is dropped without any error.
        if (iEcUgDependencyService2 != null) {
            iEcUgDependencyService2.trackLogCommon("rd_tiktokec_global_trigger", hashMap);
        }
    }
}
