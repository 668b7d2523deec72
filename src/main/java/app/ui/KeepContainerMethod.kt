/*
 * Hides the product page's popup in response to a bridge call, using whichever page view model the
 * bridge context finds; PdpViewModel is tried first and SeaPdpViewModel is the fallback. The
 * keepContainer flag decides how the caller hears back. When it is set, success can come only from
 * the onClosed callback passed into the state update. Otherwise success is also reported directly,
 * right after the state update is requested.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

class KeepContainerMethod: CloseBottomBarBridgeMethod() {
    override fun handle(
        param: CloseBottomBarParams,
        callback: CompletionBlock<CloseBottomBarResult>,
        type: BridgeContext
    ) {
        val sdkContext = IBridgeSdkContext
        val shopeeVm =
            sdkContext?.findViewModel<PdpViewModel>(PdpViewModel::class.java)
        val seaVm =
            sdkContext?.findViewModel<SeaPdpViewModel>(SeaPdpViewModel::class.java)
        val targetVm = shopeeVm ?: seaVm
        // True only when the parameter's toInt() gives 1; a null parameter, 0 or any other number
        // gives false.
        val keepContainer = param.keepContainer?.toInt() == 1

        // When neither view model is found, no state changes. Success is still reported if
        // keepContainer is false, and with it set the callback is not called at all.
        when (targetVm) {
            is PdpViewModel -> {
                val onClosed = {
                    callback.onSuccess(ModelFactory.createModel(CloseBottomBarResult::class.java, null) as XBaseResultModel, "")
                }
                // The popup data passed to hidePopup is empty, with no template and no data.
                val data = LynxPopupData(template = null, data = null)
                targetVm.setState {
                    hidePopup(data, keepContainer, onClosed)
                }
            }
            is SeaPdpViewModel -> {
                val onClosed = {
                    callback.onSuccess(ModelFactory.createModel(CloseBottomBarResult::class.java, null) as XBaseResultModel, "")
                }
                val data = LynxPopupData(template = null, data = null)
                targetVm.setState {
                    hidePopupSea(data, keepContainer, onClosed)
                }
            }
        }

        // When the container is kept, the call is not completed here.
        if (!keepContainer)
            callback.onSuccess(ModelFactory.createModel(CloseBottomBarResult::class.java, null) as XBaseResultModel, "")
    }

}
