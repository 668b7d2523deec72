/*
 * Handles a bridge call asking the live room to return to the poll panel. Only backTo
 * "select_vote_panel" can succeed, and only when the room function service exists and reports
 * isGameEnabled. Every other path rejects with code 0 and returns early, so exactly one callback
 * fires.
 */
package app.ui

import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel

/**
 * PollPanelBackHandler
 *
 * Live room action back to poll panel.
 */
class PollPanelBackHandler : AbstractHandlePollPanelBackMethod() {
    override fun handle(model: XBaseParamModel, block: CompletionBlock, t: BridgeContext2) {
        model as PollPanelBackParamModel
        // The result model is created before validation but sent only on the success path.
        val result = ModelFactory.create(PollPanelBackResultModel::class.java, null) as XBaseResultModel
        if ("select_vote_panel" == model.backTo) {
            val gameService = RoomServiceLocator.locate(IRoomFunctionService::class.java)
            // A missing service is treated the same as one with games disabled.
            if (gameService == null || !gameService.isGameEnabled) {
                BridgeCallbacks.reject(block, 0, "back to poll panel failed", null)
                return
            }
        } else {
            // The rejection message embeds the received backTo value to show what was passed.
            BridgeCallbacks.reject(
                block,
                0,
                StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder().append("backTo params error, backTo=${model.backTo}")
                ),
                null
            )
            return
        }
        // Reached only when backTo matched and the game check passed.
        block.onSuccess(result, "")
    }
}
