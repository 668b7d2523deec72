/*
 * Handles a fine-location permission result by replaying the stored request to the controller's
 * listener as onShow followed by onResult. onRequest stores the request and its wall-clock time in
 * shared boxes that onResult later reads, so onRequest must run first or nothing is replayed. A
 * grant or a plain denial is reported directly. Otherwise, a result arriving later than
 * controller.timestamp counts as Cancel. A permanently denied permission with promotion allowed
 * opens a prompt dialog, and anything else is reported as denied.
 */
package app.ui

import android.Manifest

class PromoteCallback(
    val controller: LocationPermissionContext,
    val requestBox: ValueBox<PermissionRequestData?>,
    val requestTime: ElapsedTime,
    val promoteAllowed: Boolean
) : PermissionRequestListener {

    override fun onRequest(element: PermissionRequestData) {
        Logger21.info("LocationController", "promote: onRequest $element")
        requestBox.element = element
        requestTime.element = System.currentTimeMillis()
    }

    override fun onResult(vararg pairs: Pair<String, PermissionStatus4>) {
        // This is null when fine location is absent; the grant and denial checks then fall through
        // to the timing logic.
        val fineResult = pairs.find { it.first == Manifest.permission.ACCESS_FINE_LOCATION }
        Logger21.log("LocationController", "promote: onResult results=${fineResult?.second}")

        if (fineResult?.second == PermissionStatus4.Granted) {
            controller.storage.setGranted(true)
            requestBox.element?.also { request ->
                controller.listener.onShow(request)
                controller.listener.onResult(PermissionResultData(PermissionStatus4.Granted, request.stage))
            }
            return
        }

        if (fineResult?.second == PermissionStatus4.Denied) {
            requestBox.element?.also { request ->
                controller.listener.onShow(request)
                controller.listener.onResult(PermissionResultFactory.denied(request.stage))
            }
            return
        }
        
        // 检查原生权限状态
        val shouldShowRationale2 = PermissionChecker6.shouldShowRationale(
            controller.activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        
        val fineDeniedForEver2 = LocationController.isAnyPermissionDeniedForever(
            controller.activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        )
        
        // Example: a request at 10000 and a result at 10800 give 800, which counts as Cancel
        // whenever controller.timestamp is below 800.
        val elapsedTime = System.currentTimeMillis() - requestTime.element
        Logger21.log("LocationController", "promote: shouldShowRationale2=$shouldShowRationale2 fineDeniedForEver2=$fineDeniedForEver2 elapsed=$elapsedTime")
        
        // 距请求的耗时超过阈值，视为点击了弹窗外面，直接返回 Cancel
        if (elapsedTime > controller.timestamp) {
            Logger21.log("LocationController", "promote: user clicked outside dialog, returning Cancel")
            requestBox.element?.also { request ->
                controller.listener.onShow(request)
                controller.listener.onResult(PermissionResultData(PermissionStatus4.Cancel, request.stage))
            }
            return
        }
        
        // Both conditions are required. Permanent denial without promotion, or promotion without
        // permanent denial, ends in the denied report below.
        if (promoteAllowed && fineDeniedForEver2) {
            Logger21.log("LocationController", "promote: showing promote dialog")
            controller.apply {
                val promptConfig = config
                val dialogHost = PopupController3(this, promptConfig)
                Logger21.log("LocationController", "promote: showSystemPromoteDialog")
                val primaryAction = promptConfig.key1
                // Each action is built only when its resultType is not NONE. A NONE first action,
                // or a missing or NONE second action, passes null.
                requester.show(
                    promptConfig.title,
                    promptConfig.content,
                    if (primaryAction.resultType == ResultType.NONE) null else PermissionPromptAction(
                        dialogHost,
                        requester,
                        cert,
                        primaryAction,
                        activity
                    ),
                    promptConfig.key2?.takeIf {
                        it.resultType != ResultType.NONE
                    }?.let { secondaryAction ->
                        PermissionPromptAction(
                            dialogHost,
                            requester,
                            cert,
                            secondaryAction,
                            activity
                        )
                    },
                    styledContent = promptConfig.styledContent
                ) { resultType ->
                    requester.dismiss()
                    // Only the open-settings result emits an OpenSettings onShow and returns the
                    // settings count as it was before this increment. Any other result returns the
                    // current denied count unchanged.
                    if (ResultType.OPEN_SETTINGS == resultType) {
                        listener.onShow(PermissionRequestData(DialogAction6.OpenSettings))
                        return@show openSettingPermissionTimes.getAndIncrement()
                    } else {
                        return@show openSettingDeniedTimes.get()
                    }
                }
            }
            // No stored request is replayed on this path.
            return
        }

        Logger21.log("LocationController", "promote: denied")
        // This covers statuses other than Granted and Denied, including a missing fine-location
        // result, when neither the timeout nor the promotion rule applies.
        requestBox.element?.also { request ->
            controller.listener.onShow(request)
            controller.listener.onResult(PermissionResultFactory.denied(request.stage))
        }
    }
}
