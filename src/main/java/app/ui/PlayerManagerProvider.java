/*
 * Supplies the shared player manager from the active player dependency service. A switch chooses
 * between a service created through the plugin and a lookup in the registry, and both paths first
 * make sure the service locator is initialized.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.player.PlayerDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.player.IPlayerDependencyService;

public final class PlayerManagerProvider {

    public static PlayerController4 getSharedPlayerManager2() {
        IECommerceHostService service;
        // When the switch is on, the service is created fresh, and the creation time and outcome
        // are reported.
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.locator.ensureInit();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            service = PlayerDependencyService.createIPlayerDependencyServicebyMonsterPlugin(false);
            // Reports the start time, the interface name, the implementing class name (or null)
            // and whether creation succeeded.
            EcomSaasReporter.reportServiceCreate(elapsedRealtime, 1, IPlayerDependencyService.class.getName(), service != null ? service.getClass().getName() : null, service != null);
        } else {
            ServiceLocator9.locator.ensureInit();
            service = ServiceLocator9.serviceRegistry.getService(IPlayerDependencyService.class);
        }
        // Expects a non-null service from either branch; the cast and the call are made without a
        // check.
        return ((IPlayerDependencyService) service).getSharedPlayerManager();
    }
}
