/*
 * Bridge handler that does no work beyond answering: it builds an empty result and reports success
 * from the main thread.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class MainThreadCallbackMethod : MainThreadMethodBase() {
    override fun handle(params: MainThreadParamModel, callback: CompletionBlock<MainThreadResultModel>, type: BridgeContext) {
        runOnMainThread {
            val data = createResultModel<MainThreadResultModel>()
            callback.onSuccess(data, "")
        }
    }
}
