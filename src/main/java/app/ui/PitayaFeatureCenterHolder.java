/*
 * Resolves the Pitaya feature center service once, during class initialization, and exposes it
 * through a static final field, so every later read sees the same object.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.api.IPitayaFeatureCenterService;
import com.ss.android.ugc.aweme.ml.feature.pitaya.PitayaFeatureCenterServiceImpl;

public final class PitayaFeatureCenterHolder {
    public static final IPitayaFeatureCenterService featureCenter;

    static {
        // A registered service takes precedence; otherwise the fallback instance kept in
        // ServiceRegistry is used, so code that reads that registry field gets the same object.
        Object service = ServiceRegistry.getService(IPitayaFeatureCenterService.class, false);
        IPitayaFeatureCenterService featureCenterService;
        if (service != null) {
            featureCenterService = (IPitayaFeatureCenterService) service;
        } else {
            if (ServiceRegistry.pitayaFeatureCenterServiceImpl == null) {
                // Locking on the interface class and checking again means two threads that both
                // pass the outer null check still create only one fallback instance.
                synchronized (IPitayaFeatureCenterService.class) {
                    if (ServiceRegistry.pitayaFeatureCenterServiceImpl == null) {
                        ServiceRegistry.pitayaFeatureCenterServiceImpl = new PitayaFeatureCenterServiceImpl();
                    }
                }
            }
            featureCenterService = ServiceRegistry.pitayaFeatureCenterServiceImpl;
        }
        featureCenter = featureCenterService;
    }
}
