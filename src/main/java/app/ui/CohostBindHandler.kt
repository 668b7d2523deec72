/*
 * Handles a cohost bind bridge call by asking LiveReplayVideoHelper to remux the room's replay
 * under a permission request, then completes the block from that callback: a master playlist path
 * succeeds, otherwise it fails.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class CohostBindHandler : CohostBindMethod() {
    override fun handle(params: CohostBindParam, block: CompletionBlock<CohostBindResultModel?>, env: BridgeContext2) {
        LiveReplayVideoHelper.remuxWithPermission(IBridgeSdkContext?.getOwnerActivity(), params.roomId, params.sizeMb.toString()) { masterPlaylist, errorCode ->
            if (masterPlaylist != null) {
                val bindResult = ModelFactory.create(CohostBindResult3::class.java, null)
                bindResult.filePath = masterPlaylist
                block.onSuccess(bindResult, "")
            } else {
                // With no error code the fallback is 4, so the block gets onFailure(4, "4"); the
                // message is always the code as text.
                val code = errorCode ?: 4
                block.onFailure(code, code.toString())
            }
        }
    }
}
