/*
 * Routes location-permission requests either through the popup queue or straight to the registered
 * location service. When the "location" popup config is enabled, requestLocation wraps its
 * arguments in a PopupRequestTask and hands it to PopupManager with the "location" scene and a
 * fixed trigger id. Otherwise it forwards the call to the ILocationService from ServiceManager,
 * cast to LocationService2, and the permission and availability queries are forwarded the same
 * way. requestLocationOrPrompt checks coarse permission first. If coarse is granted it may
 * escalate to precise location through ILocationBaseServiceForMT; if not, it falls back to
 * requestLocation and reports through the supplied lambdas.
 */
package app.ui

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import com.ss.android.ugc.tiktok.location_api.service.ILocationService

/**
 * Singleton implementing LocationService2 that keeps no state of its own, so every call depends
 * only on its arguments and the services it looks up.
 */
object LocationPermissionManager : LocationService2 {

    /**
     * Always enqueues a LocationPermissionPopupTask and performs no popup-config check. Unlike
     * requestLocation, it carries the caller's fragment into the PermissionRequestState.
     */
    fun showPermissionPopup(
        primaryKey: String,
        secondaryKey: String,
        cert: Cert,
        activity: Activity,
        fragment: Fragment?,
        extras: ExtensionParams?,
        nearbyListener: PermissionCallback5?
    ) {
        // When another popup is already showing, the label and trigger id of that popup are
        // recorded, and logFailure is called on the default popup with true as its third argument.
        // This does not block the request, because the enqueue below still runs.
        if (PopupManager.hasShowingPopup()) {
            val builder = StringBuilderUtils.newBuilder().append("requestLocationPermission: elementLabel: ")
            val popupManager = PopupManager.getShowingPopup()
            val builder2 = builder
                .append(popupManager?.elementLabel)
                .append(" triggerId: ")
            val popupManager2 = PopupManager.getShowingPopup()
            StringBuilderUtils.release(builder2.append(popupManager2?.triggerId))
            val tuxLocationPopup = LocationController.defaultPopup
            val popupManager3 = PopupManager.getShowingPopup()
            val elementLabel2 = popupManager3?.elementLabel
            val popupManager4 = PopupManager.getShowingPopup()
            // Each field is read through a fresh getShowingPopup call, and the safe call yields
            // null for that field if no popup is returned at that moment.
            tuxLocationPopup.logFailure(null, elementLabel2, true, popupManager4?.triggerId, null)
        }
        // Bundles the cert, activity and fragment for the ScenedPopupTask superclass of the task.
        val unionParam = PermissionRequestState(cert, activity, fragment)
        // The scene "location" and trigger "local_permission_gps_general" are the same pair that
        // requestLocation uses.
        PopupManager.enqueue(
            LocationPermissionPopupTask(
                primaryKey,
                secondaryKey,
                cert,
                activity,
                extras,
                nearbyListener,
                unionParam
            ),
            "location",
            TriggerIdentity("local_permission_gps_general")
        )
    }

    override fun requestLocation(
        primaryKey: String,
        secondaryKey: String,
        cert: Cert,
        activity: Activity,
        extras: ExtensionParams?,
        nearbyListener: PermissionCallback5?,
        resultCallback: PermissionResultCallback4?
    ) {
        // The popup config decides the path. If "location" is enabled the request is queued as a
        // popup; otherwise it goes directly to the registered service.
        if (ExperimentManager2.instance.popupConfig().isEnabled("location")) {
            if (PopupManager.hasShowingPopup()) {
                val builder = StringBuilderUtils.newBuilder().append("requestLocationPermission: elementLabel: ")
                val popupManager = PopupManager.getShowingPopup()
                val builder2 = builder
                    .append(popupManager?.elementLabel)
                    .append(" triggerId: ")
                val popupManager2 = PopupManager.getShowingPopup()
                StringBuilderUtils.release(builder2.append(popupManager2?.triggerId))
                val tuxLocationPopup = LocationController.defaultPopup
                val popupManager3 = PopupManager.getShowingPopup()
                val elementLabel2 = popupManager3?.elementLabel
                val popupManager4 = PopupManager.getShowingPopup()
                tuxLocationPopup.logFailure(null, elementLabel2, true, popupManager4?.triggerId, null)
            }
            // No fragment is available here, so the state is built with null.
            val unionParam = PermissionRequestState(cert, activity, null)
            // resultCallback must be null or a LocationRequestCallback, because the cast throws
            // ClassCastException for any other non-null type.
            PopupManager.enqueue(
                PopupRequestTask(
                    primaryKey,
                    secondaryKey,
                    cert,
                    activity,
                    extras,
                    resultCallback as LocationRequestCallback?,
                    nearbyListener,
                    unionParam
                ),
                "location",
                TriggerIdentity("local_permission_gps_general")
            )
        } else {
            // The non-null cast throws if the registered service is absent or is not a
            // LocationService2. The same cast is used by hasPermission, isAvailable and
            // forwardLocationRequest below.
            val locationService =
                ServiceManager.get().getService(ILocationService::class.java) as LocationService2
            locationService.requestLocation(
                primaryKey,
                secondaryKey,
                cert,
                activity,
                extras,
                nearbyListener,
                resultCallback
            )
        }
    }

    /**
     * Uses pluggableSpi with a nullable cast. If no implementation is returned, the call is
     * skipped and neither callback is ever invoked.
     */
    override fun forwardRequest(
        cert: TokenCert,
        activity: HostActivity,
        fragment: Fragment?,
        extras: ExtensionParams?,
        nearbyListener: PermissionCallbackAdapter?,
        resultCallback: PermissionFlowCallback?
    ) {
        (pluggableSpi(ILocationService::class.java) as LocationService2?)
            ?.forwardRequest(cert, activity, fragment, extras, nearbyListener, resultCallback)
    }

    /**
     * Pure delegation to the registered service.
     */
    override fun hasPermission(
        primaryKey: String,
        secondaryKey: String
    ): Boolean {
        return (ServiceManager.get().getService(ILocationService::class.java) as LocationService2)
            .hasPermission(primaryKey, secondaryKey)
    }

    override fun isAvailable(
        flags: Int,
        context: Context
    ): Boolean {
        return (ServiceManager.get().getService(ILocationService::class.java) as LocationService2)
            .isAvailable(flags, context)
    }

    override fun forwardLocationRequest(
        primaryKey: String,
        secondaryKey: String,
        cert: Cert,
        permissionCert: Cert,
        listener: LocationListener2?,
        timeoutMillis: Long?
    ) {
        (ServiceManager.get().getService(ILocationService::class.java) as LocationService2)
            .forwardLocationRequest(
                primaryKey,
                secondaryKey,
                cert,
                permissionCert,
                listener,
                timeoutMillis
            )
    }

    /**
     * onResult receives (granted, precise) on the coarse-granted paths. onPromptResult and
     * onFallbackResult are used only when coarse permission is missing, through
     * LocationPermissionCallback.
     */
    fun requestLocationOrPrompt(
        primaryKey: String,
        secondaryKey: String,
        cert: TokenCert,
        host: HostActivity,
        extras: ExtensionParams?,
        onResult: (granted: Boolean, precise: Boolean) -> Unit,
        onPromptResult: (Boolean) -> Unit,
        onFallbackResult: (allow: Boolean, precise: Boolean) -> Unit
    ) {
        // Coarse permission is the gate. Fine permission is never checked directly in this method.
        val isGranted = PermissionChecker4.hasPermission(host, "android.permission.ACCESS_COARSE_LOCATION")
        val mtService =
            ServiceManager.get().getService(ILocationBaseServiceForMT::class.java)
        if (isGranted) {
            // The precise path runs only when the MT precise check is on and extras.needPrecise is
            // exactly true. Null extras, or a needPrecise that is null or false, fall through to
            // the direct report at the end.
            if (mtService.isPreciseCheckEnabled() && extras != null && extras.needPrecise == true) {
                // The MT service reports location as not granted even though coarse passed, so a
                // permission request is made. LocationCheckCallback later turns its outcome into
                // an onResult call. needPreciseOpenSettings defaults to false.
                if (!mtService.isLocationGranted(host)) {
                    val serviceCallback = LocationCheckCallback(mtService, onResult)
                    mtService.requestLocationPermission(
                        primaryKey,
                        secondaryKey,
                        cert,
                        host,
                        extras,
                        serviceCallback,
                        extras.needPreciseOpenSettings ?: false,
                        true
                    )
                } else {
                    // If pluggableSpi returns nothing usable, the elvis reports onResult(false,
                    // false). The let block itself always yields Unit, so the elvis never fires
                    // when the service exists.
                    val service =
                        pluggableSpi(ILocationBaseServiceForMT::class.java)
                    (service as? ILocationBaseServiceForMT)?.let { mt ->
                        if (PreciseLocationHelper.isEnabled() && extras.needInAppPrecise == true) {
                            // When in-app precise cannot be requested, the current in-app flag is
                            // reported instead of prompting.
                            if (mt.canRequestInAppPrecise(host)) {
                                mt.requestInAppPrecise(host, null, extras, PermissionResultListener2(onResult))
                            } else {
                                onResult.invoke(true, mt.isInAppPrecise())
                            }
                        } else if (!mt.isInAppPrecise() && extras.needInAppPrecise == true) {
                            // The three CallbackWrapper instances all route back into onResult. A
                            // null enterFrom or enterMethod is passed as an empty string.
                            mt.showInAppPreciseDialog(
                                extras.enterFrom ?: "",
                                null,
                                host,
                                null,
                                cert,
                                CallbackWrapper(onResult, 14),
                                CallbackWrapper(onResult, 15),
                                CallbackWrapper(onResult, 16),
                                extras.enterMethod ?: ""
                            )
                        } else {
                            onResult.invoke(true, mt.isInAppPrecise())
                        }
                    } ?: onResult.invoke(false, false)
                }
            } else {
                // Reports the MT service's own granted and precise flags rather than the coarse
                // check above.
                onResult.invoke(
                    mtService.isLocationGranted(host),
                    mtService.isInAppPrecise()
                )
            }
        } else {
            // Without coarse permission the request goes through requestLocation, so it is queued
            // or sent directly depending on the popup config. resultCallback is null, so the cast
            // there always succeeds, and the outcome arrives through LocationPermissionCallback.
            requestLocation(
                primaryKey = primaryKey,
                secondaryKey = secondaryKey,
                cert = cert,
                activity = host,
                extras = extras,
                nearbyListener = LocationPermissionCallback(
                    onPromptResult,
                    mtService,
                    host,
                    onResult,
                    onFallbackResult
                ),
                resultCallback = null
            )
        }
    }
}
