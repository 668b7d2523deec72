/*
 * Refreshes the product-page state with the close-top-layer parameters. PdpViewModel is preferred
 * and uses refresh, while SeaPdpViewModel uses refreshSea. Success is reported in every case,
 * including when neither view model is found and nothing changes.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

class PdpRefreshMethod : CloseTopLayerBridgeMethod() {
    override fun handle(
        param: CloseTopLayerParams,
        callback: CompletionBlock<CloseTopLayerResult>,
        type: BridgeContext
    ) {
        val pdpVm = IBridgeSdkContext?.findViewModel(PdpViewModel::class.java)
        val seaVm = IBridgeSdkContext?.findViewModel(SeaPdpViewModel::class.java)
        when (val currentVm = pdpVm ?: seaVm) {
            is PdpViewModel -> {
                // Both branches pass an empty popup data object, with no template or data, along
                // with the request parameters.
                val data = LynxPopupData(template = null, data = null)
                currentVm.setState { refresh(data, param) }
            }

            is SeaPdpViewModel -> {
                val data = LynxPopupData(template = null, data = null)
                currentVm.setState { refreshSea(data, param) }
            }
        }
        callback.onSuccess(ModelFactory.createModel(CloseTopLayerResult::class.java, null) as XBaseResultModel, "")
    }

}
