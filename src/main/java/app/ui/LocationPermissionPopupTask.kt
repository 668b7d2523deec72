/*
 * Runs a location permission request as a queued popup. When the popup manager shows the task,
 * showWithSource fetches the ILocationService lazily and calls requestLocation. The caller's
 * nearbyListener is wrapped in a PopupResultCallback bound to the popup state machine. The
 * PermissionRequestState goes to the ScenedPopupTask superclass, and a failure to show is logged
 * through the default location popup.
 */
package app.ui

import android.app.Activity
import com.bytedance.bpea.basics.Cert
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.location_api.service.ILocationService

class LocationPermissionPopupTask(
    val primaryKey: String,
    val secondaryKey: String,
    val cert: Cert,
    val activity: Activity,
    val extras: ExtensionParams?,
    val nearbyListener: PermissionCallback5?,
    permissionState: PermissionRequestState
) : ScenedPopupTask(permissionState) {

    /**
     * Fixed priority reported to the popup framework.
     */
    override fun getPriority(): Int = 210

    /**
     * The service lookup is deferred until the first show, so constructing the task does not touch
     * ServiceManager.
     */
    val serviceLazy = LazyFactory2.create { ServiceManager.get().getService(ILocationService::class.java) }

    /**
     * If the service is null or not a LocationService2, nothing is requested, and this method does
     * not report to the state machine.
     */
    override fun showWithSource(request: PopupRequest, stateMachine: PopupStateMachine) {
        (serviceLazy.value as LocationService2?)?.requestLocation(
            primaryKey,
            secondaryKey,
            cert,
            activity,
            extras,
            PopupResultCallback(stateMachine, nearbyListener),
            resultCallback
        )
    }

    override fun showPopupFailed(code: Int, msg: String?) {
        // The superclass handling runs first. The log then records whether some other popup is
        // still showing.
        super.showPopupFailed(code, msg)
        LocationController.defaultPopup.logFailure(
            msg,
            null,
            PopupManager.hasShowingPopup(),
            null,
            code
        )
    }

    /**
     * Always null, so requestLocation receives no result callback from this task.
     */
    val resultCallback: PermissionResultCallback4? = null
}
