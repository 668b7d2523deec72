/*
 * Reacts to chip selection in the nearby V2 tab strip. When the selected index is in range and the
 * event is a user selection, it builds that tab's cards from the current origin POI and pushes
 * them into the view model at once. It then logs a subtab click with the tab key.
 */
package app.ui

import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.assem.PoiDetailNearbyV2TabAssem
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.vm.PoiDetailNearbyV2VM
import kotlin.jvm.internal.AwS373S0200000_14

class PoiNearbyV2TabSelectListener(val tabAssem: PoiDetailNearbyV2TabAssem) : OnStateChangeListener {
    override fun onStateChanged(index: Int, selected: Boolean, selectEvent: ChipSelectionEvent) {
        // The size check keeps the index inside tabsByIndex; an index past its end is ignored.
        if (selected && index < tabAssem.tabsByIndex.size) {
            // Any selection event other than ChipUserSelectEvent is ignored.
            if (selectEvent == ChipUserSelectEvent) {
                val tab = tabAssem.tabsByIndex[index]
                if (tab != null) {
                    val tabKey = tab.tabKey
                    val vm = tabAssem.nearbyVMLazy.value as PoiDetailNearbyV2VM
                    val tPoi = (vm.state as PoiDetailNearbyV2State).originPoiData
                    // A missing origin POI passes null as the center to getTabCards.
                    val tabPage = vm.getTabCards(tPoi?.centerPoi, tab)
                    vm.setStateImmediate(AwS373S0200000_14(tab, tabPage, 127))
                    val scope = AbilityRegistry.getScope(tabAssem)
                    MapAnalyticsLogger.logSubtabClick(PageFinder.via(tabAssem), scope, null, tabKey)
                }
            }
        }
    }
}
