/*
 * Forwards a scroll-to-module request to the delegator that PdpJsbHelper.invokeWithActivity
 * supplies for the bridge context, then reports success. A null delegator skips the forwarding,
 * and success is still reported.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel

class PdpDelegateMethod : ScrollToModuleBridgeMethod() {
    override fun handle(
        param: ScrollToModuleParams?,
        callback: CompletionBlock<ScrollToModuleResult?>,
        type: BridgeContext
    ) {
        val sdkContext = IBridgeSdkContext
        PdpJsbHelper.invokeWithActivity(sdkContext, callback) { delegator ->
            delegator?.delegate(param)
            callback.onSuccess(ModelFactory.createModel(ScrollToModuleResult::class.java, null) as XBaseResultModel, "")
        }
    }
}
