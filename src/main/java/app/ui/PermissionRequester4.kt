/*
 * Turns the outcome of a location permission request into callbacks, logs and stored state.
 * onEvent only refreshes a timestamp, and onResult then uses that elapsed time, the
 * coarse-location status and whether a system popup exists to pick one path. Results that arrive
 * while the request is still pending go straight to onGranted or onError. A settled request may
 * instead be treated as a click-outside cancel, reported as granted or denied, or routed to a
 * dialog that sends the user to system settings. Apart from the early click-outside return,
 * per-permission states reach the MT location service before any callback fires, and every path
 * ends by calling resultCallback.onComplete.
 */
package app.ui

import android.Manifest
import android.os.SystemClock
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi.experiment.LocationDynamicSettings
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT

internal class PermissionRequester4(
    private val request: PermissionSession,
    private val callback: PermissionCallback5?,
    private val resultCallback: PermissionResultCallback4?,
) :
    PermissionRequestListener {
    /**
     * Start of the request, used only for the duration passed to logPopupShow; for example,
     * created at 10 000 ms with the result at 12 500 ms gives 2 500.
     */
    private val startTime = System.currentTimeMillis()

    /**
     * Time of the most recent onEvent call, or of construction if none arrived; onResult compares
     * the gap since then with the click-outside threshold.
     */
    private var lastEventTime = System.currentTimeMillis()

    /**
     * Only refreshes lastEventTime; the event data itself is not read.
     */
    override fun onEvent(data: PermissionRequestData) {
        lastEventTime = System.currentTimeMillis()
    }

    /**
     * The order of steps matters here: the click-outside check returns early, before the MT
     * notification, the Keva write and the branches further down.
     */
    override fun onResult(vararg result: Pair<String, PermissionStatus4>) {
        // Only coarse location decides success; if it is missing from result, find yields null and
        // granted is false even when other permissions were granted.
        val granted =
            result.find { it.first == Manifest.permission.ACCESS_COARSE_LOCATION }?.second == PermissionStatus4.Granted
        // Holds the code of the last coded status seen in result, so NotInitialized followed by
        // OverLimit leaves 103; null means the later fallbacks of 1 or 3 apply.
        var error: Int? = null
        var isOverLimit = false

        // 当前列表中存在永久拒绝
        val hasPermanentlyDenied =
            result.any { it.second == PermissionStatus4.DeniedPermanently }

        (request.lazyScope.value as DialogCallbackBase).reset(null)
        val pageName = request.extras?.pageName
        val enterFrom = request.extras?.enterFrom
        val popupId = request.extras?.popupId.orEmpty()
        val duration = System.currentTimeMillis() - startTime
        // Passed to the logger as a follow-up; it rechecks location sessions whatever Boolean it
        // receives.
        val logFunc = { result: Boolean ->
            RealTimePermissionManager.checkLocationSessions()
        }
        with(LocationLogger2) {
            logPopupShow(pageName, enterFrom, popupId, granted, duration, request.extras?.isBlackLayer ?: false, logFunc)
        }
        // True when PermissionChecks.hasSystemPopup reports no system popup for coarse location;
        // it selects the click-outside and go-to-settings paths below.
        val pluginDenied =
            !PermissionChecks.hasSystemPopup(
                request.activity,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        // The last flag repeats the click-outside timing test, using
        // locationPermissionClickOutsideToCancel or 500 ms when that setting is null.
        EventLoggerProvider.logger.logEvent(
            "permission_result",
            PermissionEventParams(
                request.cert.certToken(),
                request.extras?.enterFrom,
                request.extras?.popupId,
                granted,
                request.permissionPending,
                !pluginDenied,
                (System.currentTimeMillis() - lastEventTime) > (LocationDynamicSettings.settings.value.locationPermissionClickOutsideToCancel ?: 500),
            ),
        )
        // The click-outside check applies only once the request is no longer pending.
        if (!request.permissionPending) {
            // 点击空白处关闭系统弹窗：距上次事件超过阈值且未授权，按取消处理
            if (pluginDenied && (System.currentTimeMillis() - lastEventTime) > (LocationDynamicSettings.settings.value.locationPermissionClickOutsideToCancel ?: 500) && !granted) {
                callback?.onCancelled(2, "click outside to dismiss system popup")
                LocationLogger2.logSystemPopupResult(
                    request.extras?.isBlackLayer,
                    request.extras?.enterFrom,
                    request.extras?.popupId,
                    request.extras?.pageName,
                    request.extras?.extraMap,
                )
                resultCallback?.onComplete()
                request.trackPermissionCallback(1)
                // Returning here skips everything below, so on this path the MT service is not
                // notified and tracking code 1 is the last step.
                return
            }
        }
        // Per-permission results handed to the MT service, in the same order as result.
        val tempResult = mutableListOf<PermissionResult2>()

        result.forEach {
            // Only Granted and DeniedPermanently keep their own state; every other status becomes
            // THIS_OPERATION_NOT_PERMITTED, and NotInitialized, CertInvalid and OverLimit also
            // record 101, 102 and 103 in error.
            val state = when (it.second) {
                PermissionStatus4.Granted -> PermissionState2.GRANTED
                PermissionStatus4.NotInitialized -> PermissionState2.THIS_OPERATION_NOT_PERMITTED.also {
                    error = 101
                }
                PermissionStatus4.CertInvalid -> PermissionState2.THIS_OPERATION_NOT_PERMITTED.also {
                    error = 102
                }
                PermissionStatus4.DeniedPermanently -> PermissionState2.DENIED_PERMANENT
                PermissionStatus4.Denied -> PermissionState2.THIS_OPERATION_NOT_PERMITTED
                PermissionStatus4.Cancel -> PermissionState2.THIS_OPERATION_NOT_PERMITTED
                PermissionStatus4.DeniedPermanentlyNoPopup -> PermissionState2.THIS_OPERATION_NOT_PERMITTED
                PermissionStatus4.OverLimit -> PermissionState2.THIS_OPERATION_NOT_PERMITTED.also {
                    error = 103
                    // isOverLimit stays true even if a later entry overwrites error, and it later
                    // keeps the settings dialog from being shown.
                    isOverLimit = true
                }
            }
            tempResult.add(
                PermissionResult2(
                    permission = it.first,
                    state = state,
                ),
            )
        }
        // 不管授权流程是否完成，都把 permission 回调给 MT
        ServiceManager.get().getService(ILocationBaseServiceForMT::class.java).notifyPermissionResults(tempResult)
        // A pending request skips the system-popup logging and the settings dialog and only
        // reports granted or an error, falling back to 1 when no coded status was seen.
        if (request.permissionPending) {
            if (granted) {
                // This method only ever stores true under this key, on both granted paths.
                KevaRepo.getKeva().storeBoolean("location_permission_is_allow", true)
                callback?.onGranted()
                request.trackPermissionCallback(2)
            } else {
                callback?.onError(error ?: 1)
                request.trackPermissionCallback(3)
            }
            resultCallback?.onComplete()
        } else {
            // A settled request checks granted first, then a denial that had a system popup; only
            // a denial without one reaches the settings path.
            if (granted) {
                // 授权成功
                LocationLogger2.logSystemPopupResult(
                    request.extras?.isBlackLayer,
                    request.extras?.enterFrom,
                    request.extras?.popupId,
                    request.extras?.pageName,
                    request.extras?.extraMap,
                )
                KevaRepo.getKeva().storeBoolean("location_permission_is_allow", true)
                callback?.onGranted()
                resultCallback?.onComplete()
                request.trackPermissionCallback(4)
            } else if (!pluginDenied) {
                // 未授权，但有系统弹窗
                LocationLogger2.logSystemPopupResult(
                    request.extras?.isBlackLayer,
                    request.extras?.enterFrom,
                    request.extras?.popupId,
                    request.extras?.pageName,
                    request.extras?.extraMap,
                )
                // Denied with a system popup: error falls back to 1 when no coded status was seen,
                // and tracking code 5 is recorded.
                callback?.onError(error ?: 1)
                resultCallback?.onComplete()
                request.trackPermissionCallback(5)
            } else {
                // When isOverLimit is true, error already holds a code, so the fallback 3 only
                // surfaces when settings are force-disabled and no coded status appeared; neither
                // case shows the dialog.
                if (request.extras?.forceDisableOpenSettings == true || isOverLimit) {
                    callback?.onError(error ?: 3)
                    request.trackPermissionCallback(6)
                } else {
                    // 引导用户去系统设置开启定位权限
                    val activity = request.activity
                    val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
                    val cert = request.cert
                    // Created before the strategy checks so both dialog actions can hold it; it is
                    // shown only where a settings config exists.
                    val dialog = GotoSettingsDialog(request, callback)
                    // Uptime base for every reported cost, so changes to the wall clock do not
                    // affect it.
                    val startUptime = SystemClock.uptimeMillis()
                    val certConfig = LocationController.certConfigs.find(cert)
                    // With no config for this cert, status defaults to Active, which only affects
                    // the chosen report mode.
                    val status = certConfig?.status ?: CertStatus.Active
                    // The call is reported before any check, so each outcome below finishes with
                    // either reportFinish or reportShow after it.
                    LocationController.reportCall(
                        LocationController.reportMode(status),
                        cert.certToken() ?: "unknown",
                        "open_settings",
                    )
                    Logger.info("LocationController", "showGotoSystemSettingsDialog: ")
                    // Blocked by strategy: it finishes with -2001 and reason cert_invalid, passes
                    // the elapsed cost twice and shows nothing.
                    if (!LocationController.isAllowedByStrategy(cert)) {
                        Logger.info("LocationController", "showGotoSystemSettingsDialog: blocked by strategy")
                        val cost = SystemClock.uptimeMillis() - startUptime
                        LocationController.reportFinish(
                            cost,
                            LocationController.reportMode(status),
                            -2001,
                            cert.certToken() ?: "unknown",
                            "open_settings",
                            "fail",
                            cost,
                            "cert_invalid",
                        )
                    } else {
                        CertTracker.record(cert.certToken(), certConfig?.describe())
                        // If coarse location is not permanently denied, no dialog is shown; the
                        // finish uses -2002 and no_settings_config, the same code and reason as a
                        // missing settings config below.
                        if (!LocationController.isPermanentlyDenied(activity, permissions)) {
                            Logger.info("LocationController", "showGotoSystemSettingsDialog: not permanently denied")
                            val cost = SystemClock.uptimeMillis() - startUptime
                            LocationController.reportFinish(
                                cost,
                                LocationController.reportMode(status),
                                -2002,
                                cert.certToken() ?: "unknown",
                                "open_settings",
                                "fail",
                                cost,
                                "no_settings_config",
                            )
                        } else {
                            Logger.info("LocationController", "requestPermissions: permanently denied $certConfig")
                            val settingsConfig = certConfig?.settingsConfig
                            // The dialog needs both the cert config and its settingsConfig.
                            if (certConfig != null && settingsConfig != null) {
                                val configStatus = certConfig.status
                                val showUptime = SystemClock.uptimeMillis()
                                // Without canOpenSettings, the dialog receives null as its confirm
                                // action and still gets a cancel action.
                                val onConfirm = if (settingsConfig.canOpenSettings()) {
                                    OpenSettingsAction(showUptime, cert, startUptime, configStatus, activity, dialog)
                                } else {
                                    null
                                }
                                val onCancel = CancelSettingsAction(showUptime, cert, startUptime, configStatus, dialog)
                                dialog.show(settingsConfig.title, settingsConfig.message, onConfirm, onCancel, null, null)
                                // reportShow runs after show and uses the config's own status, not
                                // the defaulted one.
                                LocationController.reportShow(
                                    LocationController.reportMode(configStatus),
                                    cert.certToken() ?: "unknown",
                                    "open_settings",
                                )
                            } else {
                                val cost = SystemClock.uptimeMillis() - startUptime
                                LocationController.reportFinish(
                                    cost,
                                    LocationController.reportMode(status),
                                    -2002,
                                    cert.certToken() ?: "unknown",
                                    "open_settings",
                                    "fail",
                                    cost,
                                    "no_settings_config",
                                )
                            }
                        }
                    }
                    // Tracking code 7 is recorded for every outcome of the settings path, whether
                    // or not a dialog was shown.
                    request.trackPermissionCallback(7)
                }
                // Reached after both the forced-error case and the settings path.
                resultCallback?.onComplete()
            }
        }
    }
}
