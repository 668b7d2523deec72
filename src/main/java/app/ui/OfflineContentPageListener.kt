/*
 * Listens to page changes in the offline-mode pager, and only page selection does any work; the
 * other callbacks are empty. On a selection it records the current aweme's score index in the ML
 * data center. It then updates watch state: a coroutine clears that aweme's cache, updates the
 * count and refreshes the watch list. Separately, a changed aid bumps the cached count in the view
 * model state. lastAid carries the previous aid between selections.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ml.api.MLDataCenterService
import com.ss.android.ugc.aweme.offlinemode.ui.OfflineModeContentComponent
import com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflineModeManagerVM
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility

class OfflineContentPageListener(
    val component: OfflineModeContentComponent
) : PageChangeListener10 {

    /**
     * The aid handled by the previous selection; it is overwritten with null when a selection
     * yields no aid.
     */
    var lastAid: String? = null

    override fun onBeforePageChange() {
    }

    override fun onPageSelected(position: Int, fromUserInteraction: Boolean) {
    }

    private fun toggleUpdateWatchState(aid: String?) {
        val vm = component.viewModel()
        OfflineModeManagerVM.logger.debug("toggleUpdateWatchState aid", aid)

        if (aid != null) {
            // Cache and list work runs in the view model's scope on the worker context; any
            // Exception is logged and the trace is still ended afterwards.
            vm.viewModelScope.launch(VMProtector7.workerContext) {
                TraceLogger.begin("OfflineModeManagerVM@2534.toggleUpdateWatchState\$1")
                try {
                    vm.pendingAids.add(aid)

                    // Drop the oldest entries from scoring once the list grows past 8
                    if (vm.pendingAids.size > 8) {
                        // Once the list exceeds 8 entries, the first 6 are handed to the service
                        // and removed, e.g. 9 entries leave 3.
                        val toRemove = vm.pendingAids.subList(0, 6)
                        val service = MLDataCenterService.Companion.getService()
                        service.removeAwemeContentListForScore(toRemove)
                        vm.pendingAids.removeAll(toRemove)
                    }

                    val holder = vm.getOperatorHolder()
                    val operator = holder.getOperator() as OfflineModeOperator
                    val count = operator.clearCache(aid) as Number

                    vm.updateCount(count.toInt(), aid)

                    val holder2 = vm.getOperatorHolder()
                    val operator2 = holder2.getOperator() as OfflineModeOperator
                    val list = operator2.fetchWatchList()

                    vm.refreshList(list)
                } catch (e: Exception) {
                    OfflineModeManagerVM.logger.error("clear User cache failed $e")
                }
                TraceLogger.end("OfflineModeManagerVM@2534.toggleUpdateWatchState\$1")
            }
        }

        // Runs on the first selection or when the aid changes, including a change to or from null;
        // reselecting the same aid skips the bump.
        if (lastAid == null || lastAid != aid) {
            lastAid = aid

            val stateVm = component.viewModel()
            val stateHolder = component.viewModel().getState()
            val countFlow = (stateHolder as PlayerConfig6).getCacheCount()
            // The new state is the current cache count plus one, e.g. 4 becomes 5, and it is
            // applied only when OfflineFlags is enabled.
            val curCount = (countFlow.getValue() as Number).toLong() + 1L

            val enabled = OfflineFlags.enabled()
            if (enabled) {
                stateVm.setState(ToggleStateUpdate(stateVm, curCount))
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, pixelOffset: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolledEnd(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageUnSelected(pageInfo: PageInfo4) {
    }

    override fun onScrollToItemStart(position: Int, isScrolling: Boolean) {
    }

    override fun onScrollToItemStart(position: Int) {
    }

    override fun onPageSelected(position: Int) {
        val ability = component.viewPagerAbilityRef.getValue() as IViewPagerComponentAbility?
        val currentAweme = ability?.currentAweme()

        val aid = if (ability != null && currentAweme != null) {
            currentAweme.getAid()
        } else {
            null
        }

        if (aid != null) {
            // Position is shifted by the rerank offset, e.g. position 7 with offset 2 stores index
            // 5.
            val index = position - OfflineRerankReporter.INSTANCE.getRerankOffset()
            val service = MLDataCenterService.Companion.getService()
            service.setContentScoreIndex(aid, index)
        }

        toggleUpdateWatchState(aid)
    }
}
