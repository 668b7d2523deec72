/*
 * Click handler that moves the home page to the INCENTIVE_COIN tab. The host activity is resolved
 * once, when the listener is built. If the cached coin tab needs a login gate and the user is
 * logged out, the switch waits for the incentive task's permission callback. If no cached task
 * exists, no switch happens.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.touchpoint.api.model.CoinBottomTab
import com.ss.android.ugc.aweme.main.TabChangeManager

class CoinTabClickListener(context: Context) : View.OnClickListener {
    val hostActivity: HostActivity? = ActivityResolver.resolveHost(context)

    override fun onClick(v: View) {
        checkPermissionAndNavigate()
    }

    private fun checkPermissionAndNavigate() {
        if (hostActivity == null) return
        // Without a cached coin tab of type 29 the click does nothing.
        val tab = TouchpointCache.getCachedTab(29, CoinBottomTab::class.java) as CoinBottomTab? ?: return
        if (tab.needLoginGate) {
            if (!AccountHelper.isLoggedIn()) {
                // Not logged in yet: let the incentive task handle the gate and switch afterwards
                val task = IncentiveManagerHolder.getCachedTask<WatchTaskHost>(0)
                task?.queryPermission(29) { switchToIncentiveTab() }
                return
            }
        }
        switchToIncentiveTab()
    }

    fun switchToIncentiveTab() {
        val tabManager: TabChangeManager = TabChangeManagerProvider.getTabChangeManager(hostActivity)
        // The tab is changed only when it is not already the current one, so repeated clicks do
        // not trigger another tab change.
        if ("INCENTIVE_COIN" != tabManager.getCurrentTab()) {
            tabManager.changeTab("INCENTIVE_COIN")
        }
    }
}
