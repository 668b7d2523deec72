/*
 * Bridge method that checks a batch of actions and forwards their method names and JSON parameters
 * to the host's action dispatcher, then reports success.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import org.json.JSONObject

class ExecuteActionHandler : BatchEventsBaseMethod() {

    val invalidParamMessage = "invalid Parameter"

    override fun handle(params: BatchEventsParams, callback: CompletionBlock<BatchEventsResult>, context: BridgeContext) {
        val actionType = params.actionType
        val actionList = params.actionList
        // The action type must equal one declared EventActionType; otherwise error -3 is sent and
        // nothing is dispatched.
        if (EventActionType.values().none { it.actionType == actionType }) {
            callback.sendError(-3, invalidParamMessage)
            return
        }
        // A null or empty list, or any entry with an empty method name, rejects the whole batch.
        if (actionList.isNullOrEmpty() || actionList.any { item -> item.methodName.isEmpty() }) {
            callback.sendError(-3, invalidParamMessage)
            return
        }

        // The ?. chain skips dispatch when no host instance or dispatcher exists; success is sent
        // either way.
        HostDependencies.instance?.actionDispatcher?.dispatch(
            IBridgeSdkContext,
            actionType,
            actionList.map { it.methodName },
            actionList.map { JSONObject(it.params) },
        )
        callback.onSuccess(XBridgeModels.createModel(BatchEventsResult::class), "")
    }
}
