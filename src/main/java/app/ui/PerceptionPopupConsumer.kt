/*
 * Opens the first popup URL of a perception popup response as a route, but only when the top
 * activity is an ActivityMarker whose current tab is HOME. Trace markers wrap the whole check.
 */
package app.ui

import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.compliance.api.experiments.DigitalWellbeingEntranceSettings
import com.ss.android.ugc.aweme.compliance.protection.perception.UserPerceptionApiManager.UserPerceptionPopupResponse
import com.ss.android.ugc.aweme.utils.ActivityStack

internal object PerceptionPopupConsumer : Consumer2<UserPerceptionPopupResponse> {
    override fun accept(response: UserPerceptionPopupResponse?) {
        TraceLogger.begin("PerceptionPopupManager@7045.checkPerceptionPopup\$1")
        // A null response, an empty popup list or a null URL skips routing, and the end trace
        // marker still runs.
        response?.popupList?.firstOrNull()?.popupUrl?.let { url ->
            val target = DigitalWellbeingEntranceSettings.buildRouteUrl(url)
            val activity = ActivityStack.getValidTopActivity()
            if (activity is ActivityMarker) {
                val tabChangeManager = TabChangeManagerProvider.getTabChangeManager(activity as HostActivity)
                if (tabChangeManager.getCurrentTabName() == "HOME") {
                    SmartRouter.buildRoute(activity, target).open()
                }
            }
        }
        TraceLogger.end("PerceptionPopupManager@7045.checkPerceptionPopup\$1")
    }
}
