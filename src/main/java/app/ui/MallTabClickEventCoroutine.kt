/*
 * Builds and sends the mall entrance click event. The event carries fixed page and tab labels, the
 * cache state, cold-boot and tab timing deltas read from MallStayTimer, the UG allowlist flag and
 * the common params, all inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.tools.MMKStorageUtil
import com.ss.android.ugc.aweme.ecommerce.ug.newinstall.service.IEcUgNewInstallService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class MallTabClickEventCoroutine() {

    fun invoke() {
        TraceSection.begin(TRACE_NAME)
        val isCached = MMKStorageUtil.isCached()
        val eventMap = HashMap<String, Any>()
        eventMap["page_name"] = "mall"
        eventMap["tab_name"] = "mall"
        eventMap["EVENT_ORIGIN_FEATURE"] = "TEMAI"
        eventMap["enter_from"] = MallEventTracker.enterFrom()
        eventMap["enter_method"] = "switch_tab"
        eventMap["is_data_cache"] = if (isCached) "1" else "0"
        eventMap["coldboot_to_click_duration"] = MallStayTimer.coldbootToClickDuration
        // These are plain differences in milliseconds. For example, a tab shown at 5000 with the
        // app started at 3000 gives 2000.
        eventMap["coldboot_to_tab_show_duration"] = MallStayTimer.tabShowTime - AppStartInfo.getInstance().appStartTime
        eventMap["tab_show_to_tab_click_duration"] = MallStayTimer.tabClickTime - MallStayTimer.tabShowTime
        eventMap["cold_task_start_before_tab_click"] = MallStayTimer.coldTaskStartTime > 0
        // Since coldTaskStartTime defaults to -1, the two cold-task deltas are added only after a
        // start time has been recorded.
        if (MallStayTimer.coldTaskStartTime > 0) {
            eventMap["cold_task_start_time_from_tab_show"] = MallStayTimer.coldTaskStartTime - MallStayTimer.tabShowTime
            eventMap["cold_task_start_time_before_tab_click"] = MallStayTimer.tabClickTime - MallStayTimer.coldTaskStartTime
        }

        val allowlistService = pluggableSpi(IEcUgNewInstallService::class.java)
        // Falls back to "0" when the service is unavailable or returns no pair.
        eventMap["is_ug_allowlist_user"] = allowlistService?.allowlistPair()?.second ?: "0"
        // The common params are merged last, so they overwrite any key of the same name set above.
        eventMap.putAll(MallEventTracker.commonParams())
        MallEventTracker.sendEvent("rd_tiktokec_mall_entrance_click", eventMap)
        TraceSection.end(TRACE_NAME)
    }

    companion object {
        private const val TRACE_NAME = "ShopMallMixAssem@a45d.sendTabClickEventWhenPageShow\$1"
    }
}
