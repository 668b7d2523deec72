/*
 * Combines three flags into one page-visible value and pushes it, or a scroll change, to the
 * weakly held callbacks in ListenerList. Scroll changes are also sent out as a tracking event.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.ISeaPdpCommunicationService

/**
 * 滚动状态控制器：维护 PDP 页面的可见状态，并通过 [ListenerList] 通知监听者
 */
class PdpScrollStateController {

    val listeners = ListenerList()

    var isVisible: Boolean = true

    var isPageHidden: Boolean = false
    var sheetShowing: Boolean = false

    var fragmentCallbacks: SeaPdpFragmentCallbacks? = null

    /**
     * 可见性变化：更新内部状态，再把综合后的可见状态通知给监听者。
     */
    fun onVisibilityChanged(visible: Boolean) {
        PdpLogger.log()

        isVisible = visible

        // The page counts as visible only when it is shown, not hidden and no sheet is up; for
        // example, visible=true with sheetShowing=true gives false.
        val computedState = visible && isPageHidden.not() && sheetShowing.not()
        listeners.notifyListeners { it.onPageVisibleChanged(computedState) }
    }

    /**
     * 弹层显示状态变化：弹层显示时页面视为不可见。
     */
    fun onSheetShowingChanged(showing: Boolean) {
        PdpLogger.log()
        sheetShowing = showing
        // Uses the stored isVisible, so the result reflects the last onVisibilityChanged call.
        val computedState = (isVisible && isPageHidden.not() && showing.not())
        listeners.notifyListeners { it.onPageVisibleChanged(computedState) }
    }

    /**
     * 滚动状态变化：通知监听者，并通过通信服务发送 "pdp_sea_scroll_state_change" 事件。
     */
    fun reportScrollState(resourceProfiler: ISeaPdpCommunicationService?, visible: Boolean) {
        PdpLogger.log()
        listeners.notifyListeners { it.onScrollStateChanged(visible) }
        resourceProfiler?.sendSeaTrackEvent(
            resourceProfiler,
            "pdp_sea_scroll_state_change",
            mapOf("state" to if (visible) 1 else 0),
            null
        ) {}
    }
}
