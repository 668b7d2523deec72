/*
 * Receives popup-show and final-result events for a location permission flow driven by a
 * PermissionRequestController and turns them into logs, MT notifications and callbacks. onShow
 * logs either a system-popup result or a settings-page result, depending on the stage.
 * onPermissionResult forwards per-permission states and logs the popup by action. It then records
 * a permission_result event and maps the single resultType to a callback and a report code.
 * startTime, fixed at construction, gives the duration logged with each result.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT

internal class PermissionResultHandler7(
    private val controller: PermissionRequestController,
    private val callback: PermissionCallback5?,
    private val resultCallback: PermissionResultCallback4?,
) :
    PopupEventListener3 {
    private val startTime = System.currentTimeMillis()

    override fun onShow(data: PermissionRequestData) {
        with(LocationLogger2) {
            when (data.stage) {
                DialogAction6.System -> logSystemPopupResult(
                    isBlackLayer = controller.extras?.isBlackLayer,
                    enterFrom = controller.extras?.enterFrom,
                    popupId = controller.extras?.popupId,
                    pageName = controller.extras?.pageName,
                    extraParams = controller.extras?.extraMap,
                )

                DialogAction6.InApp -> Unit // do nothing
                DialogAction6.OpenSettings -> {
                    logSettingsResult(
                        enterFrom = controller.extras?.enterFrom,
                        popupId = controller.extras?.popupId,
                        pageName = controller.extras?.pageName,
                        extraParams = controller.extras?.extraMap,
                    )
                }
            }
        }
    }

    /**
     * Unlike PermissionRequester4, the outcome here depends only on resultType; the per-permission
     * list only feeds the MT service.
     */
    override fun onPermissionResult(resultData: PermissionResultData) {
        // 不管授权流程是否完成，都把 permission 回调给 MT
        resultData.permissions?.let { list ->
            val transform = list.map { (permission, status) ->
                PermissionResult2(
                    permission = permission,
                    state = when (status) {
                        // Same three-way mapping as in PermissionRequester4, but no error codes
                        // are recorded here.
                        PermissionStatus4.Granted -> PermissionState2.GRANTED
                        PermissionStatus4.DeniedPermanently -> PermissionState2.DENIED_PERMANENT
                        else -> PermissionState2.THIS_OPERATION_NOT_PERMITTED
                    }
                )
            }
            pluggableSpi(ILocationBaseServiceForMT::class.java)?.notifyPermissionResults(transform)
        }
        val granted = resultData.resultType == PermissionStatus4.Granted
        val activity = controller.activity
        val pageName = controller.extras?.pageName
        val enterFrom = controller.extras?.enterFrom
        val popupId = controller.extras?.popupId.orEmpty()
        // Measured from construction; for example, created at 1 000 ms with the result at 4 200 ms
        // gives 3 200 ms.
        val duration = System.currentTimeMillis() - startTime

        // Passed to the loggers; it rechecks location sessions whatever Boolean it gets.
        val logFunc = { result: Boolean ->
            RealTimePermissionManager.checkLocationSessions()
        }
        val isInBlackLayer = controller.extras?.isBlackLayer ?: false
        with(LocationLogger2) {
            // System and OpenSettings results log through different methods, and InApp results log
            // nothing here.
            when (resultData.action) {
                DialogAction6.System -> logPopupShow(pageName, enterFrom, popupId, isAllowed = granted, duration, isInBlackLayer, logFunc)
                DialogAction6.OpenSettings -> logSettingsPopupShow(enterFrom, popupId, pageName, isAllowed = granted, duration, logFunc)
                DialogAction6.InApp -> Unit // do nothing
            }
        }
        // The last three values, which PermissionRequester4 fills with its pending, popup and
        // timing flags, are always false from this handler.
        EventLoggerProvider.logger.logEvent(
            "permission_result",
            PermissionEventParams(
                controller.cert.certToken(),
                controller.extras?.enterFrom,
                controller.extras?.popupId,
                granted,
                false,
                false,
                false,
            ),
        )
        // resultCallback completes before the callback and the report below, while
        // PermissionRequester4 calls it after the callback.
        resultCallback?.onComplete()
        // Each status gets its own report code except Cancel and DeniedPermanentlyNoPopup, which
        // both report 4; for example, CertInvalid gives onError(102) and reportResult(6).
        when (resultData.resultType) {
            PermissionStatus4.Granted -> {
                // Only a granted result stores true under this key.
                KevaRepo.getKeva().storeBoolean("location_permission_is_allow", true)
                callback?.onGranted()
                controller.reportResult(1)
            }
            PermissionStatus4.Denied -> {
                callback?.onError(1)
                controller.reportResult(2)
            }
            PermissionStatus4.DeniedPermanently -> {
                callback?.onError(3)
                controller.reportResult(3)
            }
            PermissionStatus4.Cancel -> {
                // The cancel code depends on where the cancel happened: 2 for the system popup, 1
                // for the settings page and 0 for any other action.
                when (resultData.action) {
                    DialogAction6.System -> callback?.onCancelled(
                        2,
                        "click outside",
                    )
                    DialogAction6.OpenSettings -> callback?.onCancelled(
                        1,
                        "cancel in settings",
                    )
                    else -> callback?.onCancelled(
                        0,
                        "cancel",
                    )
                }
                controller.reportResult(4)
            }
            PermissionStatus4.DeniedPermanentlyNoPopup -> {
                callback?.onError(4)
                controller.reportResult(4)
            }
            PermissionStatus4.NotInitialized -> {
                callback?.onError(101)
                controller.reportResult(5)
            }
            PermissionStatus4.CertInvalid -> {
                callback?.onError(102)
                controller.reportResult(6)
            }
            PermissionStatus4.OverLimit -> {
                callback?.onError(103)
                controller.reportResult(7)
            }
            else -> {
                // Fallback for any status not listed above: error 1 and report code 0.
                callback?.onError(1)
                controller.reportResult(0)
            }
        }
    }
}
