/*
 * Handles a bridge call by casting the params to ParamModel and passing a task built from this
 * handler and those params to runInBackground. It then reports success with an empty ResultModel
 * without waiting for that task.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import kotlin.jvm.internal.AwS411S0200000_17

class ResultBridgeHandler: BaseBridgeMethod7() {
    override fun handle(model: XBaseParamModel, block: CompletionBlock, context: BridgeContext2) {
        val paramModel = model as ParamModel
        val resultModel = ModelFactory.create(ResultModel::class.java, null) as XBaseResultModel
        runInBackground(AwS411S0200000_17(this, paramModel, 63))
        block.onSuccess(resultModel, "")
    }
}
