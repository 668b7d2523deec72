/*
 * Responds to the app moving between background and foreground by updating the visibility flag and
 * handing touch point manager work to SafeGuardRunner.
 */
package app.ui

import com.bytedance.touchpoint.api.touchpoint.ITouchPointModuleService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class AppStateListener2 : AppState {

    override fun onAppBackground() {
        AppVisibilityTracker.isForeground = false
        SafeGuardRunner.post { TouchPointManager.current().onAppBackground() }
    }

    override fun onAppForeground() {
        AppVisibilityTracker.isForeground = true
        // The pending refresh is cleared before the badge call, so the call runs on only one
        // foreground.
        if (ForegroundRefreshState.pendingRefresh) {
            ForegroundRefreshState.pendingRefresh = false
            pluggableSpi(ITouchPointModuleService::class.java)?.setBadgeCount(10)
        }
        SafeGuardRunner.post {
            TouchPointManager.current().closeAllDialogs(2)
            TouchPointManager.current().showPendingDialog()
            TouchPointManager.instance.checkPendingRefresh()
        }
        InAppPushManager.showQueuedPush()
    }
}
