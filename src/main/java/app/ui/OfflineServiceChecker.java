package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;

/**
 * Offline Service Checker
 * Checks if the service is offline and passes the callback to the request accordingly
 */
public final class OfflineServiceChecker {

    /**
     * Check if service is offline and hand over the callback
     *
     * @param request The request object
     * @param callback The callback to pass to the request if offline
     */
    public static final void handleIfOffline(RequestBuilder2 request, Interceptor callback) {

        // Both branches call ensureInit first. The switch only decides whether the service comes
        // from the plugin factory, with load timing reported from a start time taken before
        // creation, or from the locator's provider.
        if (EcomSaasSwitchGate.isEnabled()) {
            // Ensure service locator is initialized
            ServiceLocator9.INSTANCE.ensureInit();

            // Record start time
            long startTime = SystemClock.elapsedRealtime();

            // Create dependency service instance
            IApplicationDependencyService dependencyService =
                ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);

            // Check if service was successfully loaded
            boolean isLoaded = dependencyService != null;

            // Report service load metrics
            EcomSaasReporter.reportServiceLoad(
                startTime,
                1,
                IApplicationDependencyService.class.getName(),
                dependencyService != null ? dependencyService.getClass().getName() : null,
                isLoaded
            );

            // Check offline status and hand over the callback
            if (isLoaded && dependencyService.isOffline() && callback != null) {
                // The callback is attached only when the service reports offline and a callback
                // was given.
                request.withCallback(callback);
            }

        } else {
            // Ensure service locator is initialized
            ServiceLocator9.INSTANCE.ensureInit();

            // Get service from provider
            IApplicationDependencyService dependencyService =
                (IApplicationDependencyService) ServiceLocator9.provider
                    .getService(IApplicationDependencyService.class);

            // Check offline status and hand over the callback
            if (dependencyService.isOffline() && callback != null) {
                // Same rule as the other branch, with no load report.
                request.withCallback(callback);
            }
        }
    }
}
