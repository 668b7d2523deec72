/*
 * Decides push eligibility. The feature gate must be enabled, the device must run an API level
 * above 28, and the strategy service must report a queued strategy. The class also holds a fixed
 * set of region codes and a value created through LazyFactory2 from an EligibilityInitializer.
 */
package app.ui;

import android.os.Build;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.strategy.api.IStrategyApi;

import java.util.Set;

public final class PushEligibility {
    public static final PushEligibility INSTANCE = new PushEligibility();
    public static final Set<String> regionCodes;
    public static final DeferredValue2 deferredConfig;

    static {
        String[] regions = {
                "GH", "GE", "QA", "KH", "CZ", "CI", "UG", "HN", "ET", "KG", "JP"
        };
        regionCodes = ArrayUtils.toSet(regions);
        deferredConfig = LazyFactory2.createLazy(new EligibilityInitializer());
    }

    public static boolean isEligible() {
        if (!PushFeatureGate.isEnabled()) {
            return false;
        }
        // API level 28 and below are excluded; for example, SDK_INT 29 passes this check.
        if (Build.VERSION.SDK_INT <= 28) {
            return false;
        }
        // The checks run in order and the first failure returns false, so later services are not
        // queried.
        if (!ServiceManager.get().getService(IStrategyApi.class).isStrategyQueued()) {
            return false;
        }
        StrategyApiHolder.getStrategyApi().isStrategyAllowed();
        return true;
    }
}
