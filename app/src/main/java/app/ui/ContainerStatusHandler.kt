/*
 * Bridge handler that stores, per container, whether back presses are blocked. Only the status
 * text "true" or "1" counts as on. With no container ID nothing is stored, but success is still
 * reported.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel

class ContainerStatusHandler : EnableBlockBackPressMethod() {

    /**
     * 记录当前容器的返回键拦截状态。
     */
    override fun handle(param: XBaseParamModel, callback: CompletionBlock<XBaseResultModel>, bridgeContext: BridgeContext2) {
        val statusText = (param as StatusParamModel).status.toString()
        val status = statusText == "true" || statusText == "1"
        val containerId = IBridgeSdkContext?.containerID
        containerId?.let { blockBackPressStatus[it] = status }
        callback.onSuccess(ModelFactory.create(BlockBackPressResultModel::class.java, containerId), "")
    }

    companion object {
        @JvmField
        val blockBackPressStatus = mutableMapOf<String, Boolean>()
    }
}
