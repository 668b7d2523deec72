/*
 * Handles a PK start or end bridge call on the main thread, reporting the interaction for the room
 * to the behavior collector and then replying with an empty success result.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class MainThreadDispatchMethod : BattleStatusMethod() {

    /**
     * [BattleStatusMethod] 开始/结束PK一次交互
     */
    override fun handle(
        params: BattleStatusParam,
        block: CompletionBlock<BattleStatusResultModel?>,
        env: BridgeContext2
    ) {
        runOnMainThread {
            // Action 1 reports a start and 0 an end; any other value reports nothing but still
            // succeeds.
            if (params.action == 1) {
                LiveReplayVideoPlayHelper.behaviorCollector.reportInteractionStart("pk", params.roomId)
            } else if (params.action == 0) {
                LiveReplayVideoPlayHelper.behaviorCollector.reportInteractionEnd("pk", params.roomId)
            }
            val result = ModelFactory.create(BattleStatusResultModel8::class.java, null)
            block.onSuccess(result, "")
        }
    }
}
