package Y

import X.CacheStrategy5
import X.Consumer2
import X.PdpResponseException
import X.PriceDisplayMode
import X.ProductPackCacheHelper
import X.SeaPdpView
import X.SkuDataState
import X.SkuPanelHelper
import X.TraceLogger

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SeaSkuPanelData

import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS103S0110000_18

class ProductInfoConsumer(val target: Any?, val showLoading: Boolean, val kind: Int) : Consumer2<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> onProductInfoLoaded(t as ProductPackStruct)
            1 -> onProductInfoFailed()
            2 -> onPdpLoadFailed(t as Throwable)
        }
    }

    private fun onProductInfoLoaded(t: ProductPackStruct) {
        TraceLogger.begin("ISeaSkuPanelViewModel@3099.getProductInfo\$1")
        val originalPack = t
        var pack = t
        val skuPanelData = pack.skuPanelData
        // The cached pack is stored without the selling points bubble
        if (skuPanelData != null && skuPanelData.sellingPointsBubble != null) {
            pack = pack.copy(
                skuPanelData = SeaSkuPanelData(null, skuPanelData.headerTopLabels, skuPanelData.seaCoreBizDaInfo)
            )
        }
        pack.productId?.let { id ->
            pack.godaProtocolJSON = null
            ProductPackCacheHelper.cachePack(id, pack, CacheStrategy5.LAST_USED_CACHE, null)
        }
        if (showLoading) {
            (target as SeaPdpView).setPriceDisplay(PriceDisplayMode.NORMAL)
        }
        SkuPanelHelper.updateSkuData(target as SeaPdpView, originalPack, true, showLoading)
        target.dispose()
        if (showLoading) {
            target.setAddToCartLoading(false)
        }
        TraceLogger.end("ISeaSkuPanelViewModel@3099.getProductInfo\$1")
    }

    private fun onProductInfoFailed() {
        TraceLogger.begin("ISeaSkuPanelViewModel@3099.getProductInfo\$2")
        (target as SeaPdpView).updateSeaState(AFwS247S0000000_18.`get$arr$`(359))
        target.dispose()
        if (showLoading) {
            target.setAddToCartLoading(false)
            target.updateSeaState(AwS103S0110000_18(false, SkuDataState.FAIL, 9))
        }
        TraceLogger.end("ISeaSkuPanelViewModel@3099.getProductInfo\$2")
    }

    private fun onPdpLoadFailed(t: Throwable) {
        TraceLogger.begin("PdpViewModel@209a.realLoadProductionInfo\$1\$2")
        val th = t
        if (!showLoading) {
            if (th is PdpResponseException) { // 请求过程出现异常, 返回 code
                (target as PdpViewModel).updateProductInfo(null, th.code)
            } else { // 接口异常, 返回 null
                (target as PdpViewModel).updateProductInfo(null, null)
            }
        }
        val viewModel = target as PdpViewModel
        viewModel.loadProductDisposable?.dispose()
        viewModel.loadProductDisposable = null
        TraceLogger.end("PdpViewModel@209a.realLoadProductionInfo\$1\$2")
    }
}
