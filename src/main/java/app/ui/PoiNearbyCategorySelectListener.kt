package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.poi.detail.nearby.PoiDetailNearbyComponent
import kotlin.jvm.internal.AFwS254S0000000_22
import kotlin.jvm.internal.AwS584S0100000_22
import kotlin.jvm.internal.AwS67S1000000_22

class PoiNearbyCategorySelectListener(val component: PoiDetailNearbyComponent, val reporter: ScrollChipGroup) : OnStateChangeListener {
    override fun onStateChanged(index: Int, selected: Boolean, selectEvent: ChipSelectionEvent) {
        if (selected) {
            if (DeviceInfo2.isTablet() && selectEvent !is ChipUserSelectEvent) {
                return
            }
            if (FeatureFlags41.isEnabled() && selectEvent !is ChipUserSelectEvent) {
                return
            }
            val category = component.categories.getOrNull(index)
            if (category != null) {
                component.currentCategory = category.tabCode
                val vm = component.viewModel()
                val tabCode = category.tabCode
                val userId = vm.currentTabCode
                if (userId == null) {
                    vm.setState(AwS67S1000000_22("no network", 9))
                } else {
                    if (tabCode == null) {
                        vm.setState(AwS67S1000000_22("tab code is null", 9))
                    } else {
                        if (NetworkMonitor.instance.networkState != NetworkState2.AVAILABLE) {
                            vm.setState(AwS67S1000000_22("no network", 9))
                        } else {
                            vm.nearbyCache[tabCode]?.let {  nearbyModel ->
                                vm.setState(AwS584S0100000_22(nearbyModel, 567))
                            } ?: run {
                                vm.setState(AFwS254S0000000_22.`get$arr$`(754))
                                CoroutineLauncher6.launch(
                                    vm.viewModelScope,
                                    CoroutineDispatchers.ioDispatcher,
                                    null,
                                    NearbyFetchLambda(vm, userId, tabCode, null)
                                )
                            }
                        }
                    }
                }
            }
            if (component.suppressReport) {
                component.suppressReport = false
            } else {
                val params = component.getComponentContext()?.value as PoiDetailParams?
                val poiId = params?.poiId
                val poiDetail = component.currentResponse()
                val poiInfo = poiDetail?.getCollectInfo()
                val enterInfo = params?.enterInfo
                val uuid = enterInfo?.getFromGroupId()
                val poiEntry = enterInfo?.getEnterFrom()
                val enterMethod = enterInfo?.getEnterMethod()
                val originEnterFrom = enterInfo?.getInitialEnterFrom()
                val originEnterMethod = enterInfo?.getInitialEnterMethod()
                val initialPoiFirstGroupId = enterInfo?.getInitialPoiFromGroupId()
                val scope = AbilityScope.createHost(reporter, null)
                PoiMapEventReporter.reportPoiDetailShow("poi_detail", poiId, poiInfo, uuid, component.requestId(), poiEntry, enterMethod, originEnterFrom, originEnterMethod, initialPoiFirstGroupId, scope)
            }
        }
    }
}
