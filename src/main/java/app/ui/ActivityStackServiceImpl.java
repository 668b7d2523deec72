/*
 * Exposes the host's activity stack by resolving an IActivityStackDependencyService on every call
 * and forwarding to it. When the plugin config is enabled, the service comes from the plugin
 * factory, and the start time, interface name, resolved class name and success flag are passed to
 * the load reporter. Otherwise it is fetched from the registry. Both paths make sure the service
 * manager is initialized first. A missing service yields null for the top activity and an empty
 * array for the stack.
 */
package app.ui;

import android.app.Activity;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.api.IActivityStackService;
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService;

public final class ActivityStackServiceImpl implements IActivityStackService {
    @Override // com.ss.android.ugc.aweme.api.IActivityStackService
    public final Activity getTopActivity() {
        IECommerceHostService service;
        if (MonsterPluginConfig.isEnabled()) {
            ECommerceServiceManager.INITIALIZER.ensureInitialized();
            // The start timestamp is taken before creation and passed to the reporter together
            // with the outcome of the lookup.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            service = ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false);
            boolean loaded = service != null;
            ServiceLoadReporter.report(elapsedRealtime, 1, IActivityStackDependencyService.class.getName(),
                    service != null ? service.getClass().getName() : null, loaded);
        } else {
            ECommerceServiceManager.INITIALIZER.ensureInitialized();
            // The registry lookup is also null-checked by the return below, the same as the plugin
            // path.
            service = ECommerceServiceManager.REGISTRY.getService(IActivityStackDependencyService.class);
        }
        // The plugin path may yield null, in which case there is no top activity to return.
        return service != null ? ((IActivityStackDependencyService) service).getTopActivity() : null;
    }

    @Override // com.ss.android.ugc.aweme.api.IActivityStackService
    public final Activity[] getActivityStack() {
        IECommerceHostService service;
        if (MonsterPluginConfig.isEnabled()) {
            ECommerceServiceManager.INITIALIZER.ensureInitialized();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            service = ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false);
            boolean loaded = service != null;
            ServiceLoadReporter.report(elapsedRealtime, 1, IActivityStackDependencyService.class.getName(),
                    service != null ? service.getClass().getName() : null, loaded);
        } else {
            ECommerceServiceManager.INITIALIZER.ensureInitialized();
            service = ECommerceServiceManager.REGISTRY.getService(IActivityStackDependencyService.class);
        }
        // An empty array instead of null lets callers iterate over the stack without a null check.
        return service != null ? ((IActivityStackDependencyService) service).getActivityStack() : new Activity[0];
    }
}
