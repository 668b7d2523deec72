/*
 * Handles missing launch params by creating a fallback click-tab session from the current main-tab
 * state, then optionally reporting the gap as a business exception with the status transition
 * attached. The fallback flag makes BtmEntryFiller accept these params, and the entry type matches
 * ClickTabShopGuideFiller, which read the tab key computed here as shopTabIndex.
 */
package app.ui

import com.bytedance.crash.Npth
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.IMainPageFragment

/** Mall 内置入口数据为空时，以点击 tab 参数补建会话，并按开关上报异常。 */
object MallEntryReporter {

    @JvmStatic
    fun recordMallEntry(
        activity: HostActivity?,
        statusContext: MallStatusContext,
        launchParams: MallLaunchParams?,
    ) {
        // Non-null launch params mean the entry data exists, so nothing is created or reported.
        if (launchParams != null) {
            return
        }
        // The bottom tab is checked first, so it wins if both checks hold; if neither holds, the
        // position is NON.
        val position = when {
            MainTabState.isMallBottomTab() -> MallPosition.BOTTOM_TAB
            MainTabState.isMallTopTab() -> MallPosition.TOP_TAB
            else -> MallPosition.NON
        }
        MallEntryFactory.createSession(
            activity = activity,
            params = MallEntryParams(
                isFallback = true,
                entryType = EntryType.CLICK_TAB,
                position = position,
                enterMethod = EnterMethod6.CLICK_TAB.value,
                pageType = 1,
                previousPage = pluggableSpi(IMainPageFragment::class.java)?.pageTag,
                shopTabIndex = activity?.let {
                    // 优先取当前 tab 对应的 key，取到 "be_null" 时退回另一个 tab 的 key
                    if (position.isMallTopTab()) {
                        var tabKey = ShopTabTracker.buildTabKey(it, "homepage_mall")
                        if (tabKey.equals("be_null")) {
                            tabKey = ShopTabTracker.buildTabKey(it, "homepage_shop_mall")
                        }
                        tabKey
                    } else {
                        var tabKey = ShopTabTracker.buildTabKey(it, "homepage_shop_mall")
                        if (tabKey.equals("be_null")) {
                            tabKey = ShopTabTracker.buildTabKey(it, "homepage_mall")
                        }
                        tabKey
                    }
                } ?: "",
            ),
        )
        // The flag gates only the report; the session above is created either way.
        if (FeatureFlags.MALL_DATA_ERROR_REPORTING.value) {
            // Each value falls back to an empty string, which reportMallEntryError then drops, so
            // absent statuses are not sent as keys.
            val lastStatus = statusContext.previousStatus?.toString().orEmpty()
            val currentStatus = statusContext.currentStatus?.toString().orEmpty()
            val currentDesc = statusContext.loadRequest?.reason?.value.orEmpty()
            reportMallEntryError(
                "mallInternalEntryData null",
                Throwable("[mall_entry_data] null"),
                mutableMapOf(
                    "last_status" to lastStatus,
                    "current_status" to currentStatus,
                    "current_desc" to currentDesc,
                ),
            )
        }
    }

    /**
     * 上报 Mall 入口相关的业务异常，空白值的参数不上报。
     */
    @JvmStatic
    fun reportMallEntryError(
        reason: String,
        throwable: Throwable,
        params: Map<String, String>,
    ) {
        // The extra map is always empty; only the non-blank params carry data.
        val extra: Map<String, String> = emptyMap()
        // Blank values are dropped, so {"last_status" to "", "current_desc" to "x"} reports only
        // current_desc.
        val filteredParams = params.filterValues { it.isNotBlank() }
        Npth.reportBizException(
            "ec_mall_ug_refactor",
            throwable,
            reason,
            extra,
            filteredParams,
            true,
        )
    }
}
