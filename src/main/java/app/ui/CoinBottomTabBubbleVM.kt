/*
 * Decides when the coin tab view model switches its state to show the coin bubble. Both view
 * models are lazy. The init block forces the touchpoint one and attaches CoinBubbleDataObserver to
 * it. tryShowCoinBubble needs a cached tab of type 29 and a bubbleConfig. It then checks a
 * show-after threshold and a lifetime show limit kept by CounterHelper.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.touchpoint.api.model.BottomTabBubble
import com.bytedance.touchpoint.api.model.CoinBottomTab
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM
import com.bytedance.touchpoint.core.bottomtabbubble.CoinTabViewModel
import com.bytedance.touchpoint.data.parser.notify.BottomTabBubbleViewModel

object CoinBottomTabBubbleVM : BaseBubbleVM() {

    override fun getTouchPointVm(): BaseTouchPointDataVM = touchPointVm.value

    @JvmField
    val touchPointVm: Lazy<BaseTouchPointDataVM> = MainLifecycleOwner.instance.viewModel<BottomTabBubbleViewModel>(viewModelFactory = BubbleVmFactory())
    @JvmField
    val vm: Lazy<AssemViewModel<CoinTabState>> = MainLifecycleOwner.instance.viewModel<CoinTabViewModel>(viewModelFactory = CoinTabVmFactory())

    var isTabReady = false
    var isTabLogged = false
    var isInitialized = false
    var showCount = 0
    var bubbleConfig: BottomTabBubble? = null

    init {
        touchPointVm.value.doOnNext(TouchPointTriggerTab, null, CoinBubbleDataObserver())
    }

    @JvmStatic
    fun tryShowCoinBubble() {
        val cachedTab = TouchpointCache.getCachedTab(29, CoinBottomTab::class.java)
        if (cachedTab == null) return
        val config = bubbleConfig ?: return

        // The first call only marks the tab as ready; later calls count towards showAfter
        if (isTabReady) {
            showCount++
        } else {
            isTabReady = true
        }

        // With showAfter 1, the first call only sets isTabReady, leaving showCount at 0, so
        // nothing shows. The second call raises showCount to 1 and passes this check.
        if (showCount >= config.showAfter) {
            val showTimes = config.showTimes
            val currentCount = CounterHelper.getCount("_type_bottom_tab_bubble")
            // The display that is about to happen must not go over showTimes. With showTimes 3, a
            // stored count of 2 allows it, because 2 + 1 ≤ 3, while a stored count of 3 does not.
            if (currentCount + 1 <= showTimes) {
                vm.value.setState { copy(isShow = true) }
            }
        }
    }

}
