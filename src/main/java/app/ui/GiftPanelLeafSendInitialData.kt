/*
 * Resets a gift panel leaf view model and reloads its initial gift data from a GiftPanelLeaf
 * source. The gift list is read from the source's own leafViewModel live data. All resets and
 * loads go to the view model given to the constructor, along with the recycler and grid layout
 * manager. Order matters: every queue and cache is emptied first. Unless renderTabLived is set,
 * cached data is then fetched and the initial payload handled. checkAndUpdateCacheData runs last
 * in both cases.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel
import androidx.recyclerview.widget.GridLayoutManager

class GiftPanelLeafSendInitialData(
    private val viewModel: GiftPanelLeafViewModel,
    private val recycler: CoHostRecyclerView,
    private val manager: GridLayoutManager,
    private val giftData: GiftPanelLeaf
) {
    fun sendInitialGiftData() {
        TraceLogger.begin("GiftPanelLeafV2@f893.sendInitialGiftData\$1\$1")
        // This local shadows the constructor property, so unqualified viewModel here means the
        // source's leafViewModel; the property is reached through this.viewModel.
        val viewModel = giftData.leafViewModel
        // Either step may yield null, and the null list is passed on unchanged to the calls below.
        val giftListFull = viewModel?.giftListLiveData?.value
        val pinnedGiftIds = giftData.pinnedGiftIds
        val giftInfoMap = giftData.giftInfoMap
        val hiddenGiftIds = giftData.hiddenGiftIds
        val highlightGiftIds = giftData.highlightGiftIds
        val initialSelectPosition = giftData.initialSelectPosition()
        val panelConfig = giftData.panelConfig
        val ableUseFullScreen: Boolean = giftData.renderTabLived
        val enterFrom = giftData.enterFrom

        // Thirteen containers are emptied so that no tab, cache or selection state from an earlier
        // load mixes with the data loaded next.
        this.viewModel.filterQueue.removeAll { true }
        this.viewModel.cacheQueue.removeAll { true }
        this.viewModel.tabRefreshedData.clear()
        this.viewModel.tabList.clear()
        this.viewModel.channelCorner.clear()
        this.viewModel.chatHidePanelFilterGiftIds.clear()
        this.viewModel.channelPro.clear()
        this.viewModel.priorityGiftList.clear()
        this.viewModel.allGiftListPages.clear()
        this.viewModel.priorityGiftAgentUrl.clear()
        this.viewModel.ignoreScrollCacheReason.clear()
        this.viewModel.selectedGiftCache.clear()
        this.viewModel.pendingTabUpdates.clear()
        // When renderTabLived is true, the cache fetch, first-screen flag and initial payload are
        // all skipped.
        if (!ableUseFullScreen) {
            val first = this.viewModel.fetchCacheWhenEnterBackground(recycler, manager, giftListFull)
            // The shared first-screen flag is set only when the fetch result's first component
            // equals 1.
            FirstScreenState.instance.isFirstScreen = first.first == 1
            this.viewModel.handleInitialPayload(recycler, manager, giftListFull, pinnedGiftIds, giftInfoMap,
                hiddenGiftIds, highlightGiftIds, panelConfig, initialSelectPosition, enterFrom)
        }
        this.viewModel.checkAndUpdateCacheData(recycler, manager, giftListFull)
        // Uses the same label as begin so the trace section closes as a pair.
        TraceLogger.end("GiftPanelLeafV2@f893.sendInitialGiftData\$1\$1")
    }
}
