/*
 * Builds StatusModel objects for a no-network screen and a generic error screen, and drives a
 * StatusView from an integer status code. Each builder attaches the caller's retry callback and
 * resolves an IApplicationDependencyService twice, once for the title and once for the subtitle.
 * It reads a string resource from that service and can add an icon. When EcomSaasSwitchGate is
 * enabled the service comes from a plugin factory whose load is reported, and otherwise from
 * ServiceLocator's container. applyStatus does not call these builders; it fills its error and
 * no-wifi states through EmptyStateHelper.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.tiktok.lite.R

internal object ErrorStatusFactory {
    /**
     * Title and subtitle each resolve the service again, so with the gate on one call sends two
     * load reports. Both branches call ensureInitialized before they use the plugin or the
     * locator.
     */
    fun createNoNetworkStatus(onRetry: () -> Unit, showIcon: Boolean): StatusModel {
        return StatusModel().apply {
            retryAction = onRetry

            // Resolve the dependency service, from the plugin when enabled
            val titleService: IECommerceHostService?
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator.ensureInitialized()
                // The start time is taken just before creation, so the report times only the
                // plugin call. reportServiceLoad also gets the interface name, the implementation
                // class name or null, and whether a service came back.
                val startTime = SystemClock.elapsedRealtime()
                titleService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.reportServiceLoad(
                    startTime, 1, IApplicationDependencyService::class.java.name,
                    titleService?.javaClass?.name, titleService != null,
                )
            } else {
                ServiceLocator.ensureInitialized()
                // Either branch can yield null, and the cast that follows is non-null, so a null
                // service throws there. Null resources or a missing string only leave title unset.
                titleService = ServiceLocator.serviceContainer.getService(IApplicationDependencyService::class.java)
            }
            (titleService as IApplicationDependencyService).resources?.getString(R.string.hj5)?.let { title = it }

            val subtitleService: IECommerceHostService?
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator.ensureInitialized()
                val startTime = SystemClock.elapsedRealtime()
                subtitleService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.reportServiceLoad(
                    startTime, 1, IApplicationDependencyService::class.java.name,
                    subtitleService?.javaClass?.name, subtitleService != null,
                )
            } else {
                ServiceLocator.ensureInitialized()
                subtitleService = ServiceLocator.serviceContainer.getService(IApplicationDependencyService::class.java)
            }
            (subtitleService as IApplicationDependencyService).resources?.getString(R.string.hj4)?.let { subtitle = it }
            // The retry action and texts are set whatever showIcon is; only the icon depends on
            // it.
            if (showIcon) {
                addIcon(IconDrawableBuilder().apply {
                    icon = R.raw.icon_large_wifi_slash
                    color = R.attr.a0z
                })
            }
        }
    }

    /**
     * Same flow as createNoNetworkStatus; only the title and subtitle resources and the icon
     * drawable differ.
     */
    fun createErrorStatus(onRetry: () -> Unit, showIcon: Boolean): StatusModel {
        return StatusModel().apply {
            retryAction = onRetry

            // Resolve the dependency service, from the plugin when enabled
            val titleService: IECommerceHostService?
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator.ensureInitialized()
                val startTime = SystemClock.elapsedRealtime()
                titleService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.reportServiceLoad(
                    startTime, 1, IApplicationDependencyService::class.java.name,
                    titleService?.javaClass?.name, titleService != null,
                )
            } else {
                ServiceLocator.ensureInitialized()
                titleService = ServiceLocator.serviceContainer.getService(IApplicationDependencyService::class.java)
            }
            (titleService as IApplicationDependencyService).resources?.getString(R.string.hj1)?.let { title = it }

            val subtitleService: IECommerceHostService?
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator.ensureInitialized()
                val startTime = SystemClock.elapsedRealtime()
                subtitleService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.reportServiceLoad(
                    startTime, 1, IApplicationDependencyService::class.java.name,
                    subtitleService?.javaClass?.name, subtitleService != null,
                )
            } else {
                ServiceLocator.ensureInitialized()
                subtitleService = ServiceLocator.serviceContainer.getService(IApplicationDependencyService::class.java)
            }
            (subtitleService as IApplicationDependencyService).resources?.getString(R.string.hj0)?.let { subtitle = it }
            if (showIcon) {
                addIcon(IconDrawableBuilder().apply {
                    icon = R.raw.icon_large_error_robot
                    color = R.attr.a0z
                })
            }
        }
    }

    /**
     * A null view turns every branch into a no-op. A code other than 0, -1, 2 and 3, such as 1,
     * leaves the view as it was.
     */
    fun applyStatus(status: StatusView?, currentStatus: Int, onRetry: () -> Unit) {
        when (currentStatus) {
            0 -> {
                // Reset comes before showing, so a model from an earlier setStatus is not left on
                // screen.
                status?.reset()
                status?.isVisible = true
            }
            -1 -> {
                status?.isVisible = false
            }
            2 -> {
                // Each call builds a fresh StatusModel, and EmptyStateHelper fills it with the
                // retry callback before the view receives it.
                status?.setStatus(StatusModel().apply {
                    EmptyStateHelper.setupErrorStateWithRetry(this, onRetry)
                })
                status?.isVisible = true
            }
            3 -> {
                status?.setStatus(StatusModel().apply {
                    EmptyStateHelper.setupNoWifiWithRetry(this, onRetry)
                })
                status?.isVisible = true
            }
        }
    }
}
