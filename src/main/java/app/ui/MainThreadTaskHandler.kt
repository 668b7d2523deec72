package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel

/**
 * Posts the request's work to the main thread and reports success right away.
 */
class MainThreadTaskHandler : MainThreadTaskBaseHandler() {

    override fun handle(params: XBaseParamModel, callback: CompletionBlock<XBaseResultModel>, sdkContext: BridgeContext2) {
        val param = params as MainThreadTaskParamModel

        // This is only queued. Success is sent before the runner executes, so the page never
        // learns whether it failed.
        runOnMainThread {
            MainThreadTaskRunner.run(param)
        }

        // 返回结果
        callback.onSuccess(ModelFactory.create(MainThreadTaskResultModel::class.java, null), "")
    }
}
