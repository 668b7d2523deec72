package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuPanelAssemVM
import kotlin.jvm.internal.AFwS247S0000000_18

class DescriptionBrickItemBuilder : SkuListener<SkuPanelAssemVM>() {

    override fun buildItems(vm: SkuPanelAssemVM, pdpFrom: HolderParam): List<Any> {
        return ArrayList<Any>().apply {
            if ((vm.getEnterState() as PanelHeightProvider).isDescriptionEnabled()) {

                val cardItems = ArrayList<Any>()

                vm.struct?.bricks?.forEach { brick ->
                    if (brick.brickType == 1 && brick.brickName == BrickType.DESCRIPTION.value) {
                        val details = vm.struct?.baseInfo ?.specs
                        val showSizeChartState = vm.struct?.baseInfo ?.hasSizeChart == true
                        val pdpMonitors = vm.getPdpMonitor()
                        val isRecommend = vm.isRecommend
                        val skuIndices = AFwS247S0000000_18.`get$arr$`(671)
                        val cartNotice = vm.struct?.noticeMessage
                        val itemTracker = vm.getItemTracker()

                        val pageName = SkuPageSource.trackName((vm.getEnterState() as PanelHeightProvider).getPageSource())

                        val parseInfoData = ParseInfoData(
                            details, brick, showSizeChartState, pdpMonitors, isRecommend, skuIndices, cartNotice, itemTracker, null, pageName
                        )

                        val parsedItems = CardModuleFactory.parse(parseInfoData, vm.viewModelScope)

                        parsedItems?.let { cardItems.addAll(it) }
                    }
                }

                vm.getItemTracker()?.setIndexFromList(cardItems)

                addAll(cardItems)
            }
        }
    }
}
