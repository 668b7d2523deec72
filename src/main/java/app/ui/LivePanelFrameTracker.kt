/*
 * Builds and sends two analytics events for a panel, one when it is shown and one when it closes.
 * Both read the anchor flag from the data channel of the panel's fragment and fill the page fields
 * the same way. Sheet panels use normalizePage and the sheet options. Other panels look up
 * allow-list items through IHybridContainerService. The exit event also records an action type
 * mapped from the close code.
 */
package app.ui

import com.bytedance.android.live.browser.IHybridContainerService

/**
 * 功能：实现 PanelEventListener 接口，负责埋点
 * 逻辑：
 * 处理 onPanelShow 和 onPanelExit 回调，分别上报曝光和关闭事件。
 * 根据弹窗模式（Sheet / 非 Sheet）走不同逻辑。
 * 在关闭时根据关闭动作归因（点击关闭、外部关闭、滑动关闭、点击返回、其他）。
 */
object LivePanelFrameTracker : PanelEventListener {
    /**
     * Rewrites two page names to the names that get reported and returns every other value
     * unchanged, null included; for example "fans_dialog" becomes "revenue_fans_group_guide".
     */
    @JvmStatic
    fun normalizePage(page: String?): String? = when (page) {
        "multi_guest_apply_preview" -> "multi_watch_linkedmic"
        "fans_dialog" -> "revenue_fans_group_guide"
        else -> page
    }

    override fun onPanelShow(panel: IPanelListener) {
        val dataChannel = DataChannelProvider.getDataChannel(panel.getFragment())
        val event = EventFactory.createEvent("livesdk_panel_frame_show").apply {
            setDataChannelLogs(dataChannel)
            val isAnchor = dataChannel?.isAnchor()
            // A null data channel, or a null isAnchor result, is reported as "0", the same as a
            // non-anchor.
            putValue(if (isAnchor == true) "1" else "0", "is_anchor")
            putValue(if (panel.canSlideClose()) "1" else "0", "has_slide_close")
            if (panel.isSheetMode()) {
                putValue(normalizePage(panel.startPage()), "start_panel_page")
                putValue(normalizePage(panel.currentPage()), "current_panel_page")
                // has_return is checked against the raw current page, not the normalized name
                // reported above.
                putValue(if (PageReturnChecker.canReturn(panel.currentPage())) "1" else "0", "has_return")
                // fullscreenEnabled takes priority over sheetStyle; without fullscreen, style 1
                // gives "fixed_7", and any other style or null options give "max_6".
                val ratio = if (panel.sheetOptions()?.fullscreenEnabled == true) "full_screen"
                            else if (panel.sheetOptions()?.sheetStyle == 1) "fixed_7" else "max_6"
                putValue(ratio, "height_ratio")
            } else {
                val item = ServiceLocator.get(IHybridContainerService::class.java).getAllowItem(panel.startPage())
                val currentItem = ServiceLocator.get(IHybridContainerService::class.java).getAllowItem(panel.currentPage())
                // If no allow item exists or its panelPage is null, the raw page name is reported,
                // and it is not passed through normalizePage.
                putValue(item?.panelPage ?: panel.startPage(), "start_panel_page")
                putValue(currentItem?.panelPage ?: panel.currentPage(), "current_panel_page")
                // Only the current page's item adds its extra params; the start page's item
                // supplies just the page name.
                currentItem?.extra?.let { putAllParams(it) }
            }
        }
        event.send()
    }

    override fun onPanelExit(panel: IPanelListener, closeAction: Int) {
        val dataChannel = DataChannelProvider.getDataChannel(panel.getFragment())
        val event = EventFactory.createEvent("livesdk_panel_frame_exit_click").apply {
            setDataChannelLogs(dataChannel)
            val isAnchor = dataChannel?.isAnchor()
            putValue(if (isAnchor == true) "1" else "0", "is_anchor")
            putValue(if (panel.canSlideClose()) "1" else "0", "has_slide_close")
            // Close codes 1 to 4 map to named actions, so 3 becomes "slide_close"; 0, negatives or
            // any other code become "other_close".
            val actionType = when (closeAction) {
                1 -> "click_close"
                2 -> "click_outside_close"
                3 -> "slide_close"
                4 -> "click_return"
                else -> "other_close"
            }
            putValue(actionType, "action_type")
            // The page fields follow the same sheet and non-sheet rules as onPanelShow, so both
            // events report matching page values.
            if (panel.isSheetMode()) {
                putValue(normalizePage(panel.startPage()), "start_panel_page")
                putValue(normalizePage(panel.currentPage()), "current_panel_page")
                putValue(if (PageReturnChecker.canReturn(panel.currentPage())) "1" else "0", "has_return")
                val ratio = if (panel.sheetOptions()?.fullscreenEnabled == true) "full_screen"
                            else if (panel.sheetOptions()?.sheetStyle == 1) "fixed_7" else "max_6"
                putValue(ratio, "height_ratio")
            } else {
                val item = ServiceLocator.get(IHybridContainerService::class.java).getAllowItem(panel.startPage())
                val currentItem = ServiceLocator.get(IHybridContainerService::class.java).getAllowItem(panel.currentPage())
                putValue(item?.panelPage ?: panel.startPage(), "start_panel_page")
                putValue(currentItem?.panelPage ?: panel.currentPage(), "current_panel_page")
                currentItem?.extra?.let { putAllParams(it) }
            }
        }
        event.send()
    }
}
