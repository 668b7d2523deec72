/*
 * Holds per-page mall state such as flags, reach config, landing state and tab params, while the
 * companion keeps state shared across pages and decides whether the mall tab counts as visible.
 */
package app.ui

import com.bytedance.hox.Hox
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfgData
import java.lang.ref.WeakReference

class MallPageHolder {

    /**
     * Each new holder increments the shared counter and keeps the new value, so the first holder
     * gets 1 and the second gets 2.
     */
    val instanceId: Int =
        (instanceCounter + 1).also { instanceCounter = it }

    var showFlag: Boolean = true
    var enabledFlag: Boolean = true

    var reachCfg: ReachCfgData? = null

    var landingState: LandingPageState? = null

    var reached: Boolean = false

    var tabParams: Map<String, String> = emptyMap()

    companion object {
        var mallTabConfig: CacheHitInfo? = null
        var mallEnabled: Boolean = false
        var instanceCounter = 0
        var sessionCounter = 0
        var lastPopupRef: WeakReference<PageStructure>? = null

        fun isMallTabVisible(activity: HostActivity): Boolean {
            val tabId = TabChangeManagerProvider.getTabChangeManager(activity).getCurrentTabName()
            // Any one of these makes the tab visible: the current tab is SHOP_MALL, the config is
            // present and not stale, or the entry flag is set. If none holds, the tab is visible
            // only when the current tab is HOME and the activity has a Shop tab.
            if (tabId != "SHOP_MALL" && (mallTabConfig == null || mallTabConfig?.stale == true) && !MallSessionState.hasEntryFlag()) {
                if (tabId != "HOME" || !Hox.from(activity).hasTab("Shop")) {
                    return false
                }
            }
            return true
        }
    }
}
