/*
 * Handles a replay remux bridge call by passing the room id and size to
 * LiveReplayVideoHelper.remuxWithPermission and turning the callback into a result holding the
 * master playlist path, or a failure.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class CohostStatusHandler2 : LiveReplayRemuxMethod() {
    override fun handle(params: LiveReplayRemuxParam, block: CompletionBlock<LiveReplayRemuxResultModel?>, env: BridgeContext2) {
        LiveReplayVideoHelper.remuxWithPermission(IBridgeSdkContext?.getOwnerActivity(), params.roomId, params.sizeMb.toString()) { masterPlaylist, errorCode ->
            if (masterPlaylist != null) {
                val remuxResult = ModelFactory.create(LiveReplayRemuxResult6::class.java, null)
                remuxResult.filePath = masterPlaylist
                block.onSuccess(remuxResult, "")
            } else {
                // A null errorCode becomes 4, for example onFailure(4, "4"); a given code such as
                // 7 yields onFailure(7, "7").
                val code = errorCode ?: 4
                block.onFailure(code, code.toString())
            }
        }
    }
}
