/*
 * Answers activity-stack queries by delegating to one IActivityStackDependencyService, obtained
 * through LazyFactory2.lazy from LambdaTable entry 229 and read by both methods on each call.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService;

public final class ActivityStackHelper {
    public static final DeferredValue2 serviceLazy = LazyFactory2.lazy(LambdaTable.get(229));

    public static Activity getTopActivity2() {
        return ((IActivityStackDependencyService) serviceLazy.getValue()).getTopActivity();
    }

    public static boolean isInBackground() {
        return ((IActivityStackDependencyService) serviceLazy.getValue()).isAppBackGround();
    }
}
