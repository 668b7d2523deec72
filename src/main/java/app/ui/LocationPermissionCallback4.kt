/*
 * Wraps a popup listener to add timing extras and reports around a permission popup. onShow stamps
 * the request time and uptime, reports a show event and forwards request data carrying the last
 * system popup time. onResult then uses those stamps to estimate load and click durations and
 * forwards the enriched result. It also records the outcome in the frequency manager and reports
 * click and load events. onShow is expected to run before onResult; if it never ran, lastUptime
 * stays 0, so no frequency record or click report is made.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.bpea.basics.Cert

class LocationPermissionCallback4(
    resultHandler: PermissionResultHandler7,
    val cert: Cert,
    val mode: TriggerType4,
    val startUptime: Long
) : PopupEventListener3 {

    /**
     * resultHandler is kept only as this listener type, and every forwarded event goes through it.
     */
    val delegate: PopupEventListener3 = resultHandler
    /**
     * This is the uptime from the last onShow. A value of 0 means no popup was shown, which skips
     * frequency recording and click reporting.
     */
    var lastUptime = 0L
    /**
     * This is the time of the last shown request, passed as inAppDismissedTime in the result
     * extras. It stays 0 if onShow never ran.
     */
    var lastRequestTime = 0L

    override fun onShow(request: PermissionRequestData) {
        Logger21.log("LocationController", "RequestPermissionsNewCallback.onRequest: $request")

        val requestTime = request.time

        // Keeps the stage and time of the request but replaces its extras with timing extras whose
        // dismissed time is 0.
        val newData = PermissionRequestData(
            request.stage,
            requestTime,
            LocationController.buildResultWithTimes(
                mode = mode,
                cert = cert,
                systemPopupShownTime = LocationController.frequencyManager!!.getLastSystemPopupTime(mode),
                inAppDismissedTime = 0L
            )
        )

        // 保存 requestTime 和 uptime，供 onResult 上报使用
        lastRequestTime = requestTime
        lastUptime = SystemClock.uptimeMillis()

        // Only the OpenSettings stage is reported as open_settings; every other stage counts as
        // system.
        val popupType = if (request.stage == DialogAction6.OpenSettings) "open_settings" else "system"
        LocationController.reportPopupShow(
            LocationController.stageToFlag(mode),
            cert.certToken() ?: "unknown",
            popupType
        )

        delegate.onShow(newData)
    }

    override fun onResult(resultData: PermissionResultData) {
        Logger21.log("LocationController", "RequestPermissionsNewCallback.onResult: $resultData")

        // 1. 预估耗时
        var estimatedLoadTime = 0L
        var estimatedClickTime = 0L
        // Example: a start at 1000, a popup at 1300 and a result at 2000 give a load time of 300
        // and a click time of 1000. Without a shown popup only the click time is computed, and
        // with no start time both stay 0.
        if (startUptime > 0 && lastUptime > 0) {
            estimatedLoadTime = lastUptime - startUptime  // 估算到弹窗出现的时间（ms）
            estimatedClickTime = SystemClock.uptimeMillis() - startUptime
        } else if (startUptime > 0) {
            estimatedClickTime = SystemClock.uptimeMillis() - startUptime
        }

        // 2. 构建结果数据
        val newData = PermissionResultData(
            resultType = resultData.resultType,
            stage = resultData.stage,
            extras = LocationController.buildResultWithTimes(
                mode = mode,
                cert = cert,
                systemPopupShownTime = LocationController.frequencyManager!!.getLastSystemPopupTime(mode),
                inAppDismissedTime = lastRequestTime
            ),
            pairs = resultData.pairs,
        )

        // 3. 通知用户回调
        delegate.onResult(newData)

        // 4. 上报事件
        val popupType = if (resultData.stage == DialogAction6.OpenSettings) "open_settings" else "system"

        // 只要弹窗出现过，就记录频控并上报 click
        if (lastUptime > 0) {
            // 频控记录（只有成功展示过弹窗才记录）
            if (resultData.resultType == PermissionStatus4.Granted) {
                // Granted records 1 and the three denied statuses record 0. Any other status, such
                // as Cancel, records nothing.
                LocationController.frequencyManager!!.recordSystemPopup(mode, 1, cert, System.currentTimeMillis())
            } else if (resultData.resultType == PermissionStatus4.Denied ||
                resultData.resultType == PermissionStatus4.DeniedPermanently ||
                resultData.resultType == PermissionStatus4.DeniedPermanentlyNoPopup) {
                LocationController.frequencyManager!!.recordSystemPopup(mode, 0, cert, System.currentTimeMillis())
            }

            // click 上报（只有弹窗展示过才上报）
            if (popupType != "open_settings") {
                // This is measured from when the popup was shown, unlike estimatedClickTime, which
                // is measured from startUptime.
                val requestDuration = SystemClock.uptimeMillis() - lastUptime
                val popupResult = LocationController.resultToString(resultData.resultType)
                LocationController.reportPopupClick(
                    requestDuration = requestDuration,
                    certToken = cert.certToken() ?: "unknown",
                    popupType = popupType,
                    result = popupResult
                )
            }
        }

        // load_result 始终上报
        LocationController.reportPopupLoadResult(
            loadTime = estimatedLoadTime,
            mode = LocationController.stageToFlag(mode),
            hasCache = 0,
            certToken = cert.certToken() ?: "unknown",
            popupType = popupType,
            result = "success",
            clickTime = estimatedClickTime,
            errorInfo = null
        )
    }
}
