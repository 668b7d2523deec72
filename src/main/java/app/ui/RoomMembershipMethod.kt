/*
 * Updates the rooms kept in FeatureFlagStore.replayDownloadRooms by action: 1 adds the room id, 2
 * removes it, 3 removes it and starts a download. Every action, unknown ones included, ends in
 * onSuccess.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class RoomMembershipMethod : UpdateReplayInfoMethod() {

    /**
     * 更新对应房间的回放下载信息
     */
    override fun handle(
        params: UpdateReplayInfoParam,
        block: CompletionBlock<UpdateReplayInfoResultModel?>,
        env: BridgeContext2
    ) {
        val roomId = params.roomId
        when (params.action) {
            // The map is changed in place and then assigned back to value, so the property setter
            // runs with the change; mutating alone would not call it.
            1 -> {
                // 记录该房间
                FeatureFlagStore.replayDownloadRooms.value = FeatureFlagStore.replayDownloadRooms.value.also { map ->
                    map[roomId] = ""
                }
            }

            2 -> {
                // 移除该房间
                FeatureFlagStore.replayDownloadRooms.value = FeatureFlagStore.replayDownloadRooms.value.also { map ->
                    map.remove(roomId)
                }
            }

            3 -> {
                FeatureFlagStore.replayDownloadRooms.value = FeatureFlagStore.replayDownloadRooms.value.also { map ->
                    map.remove(roomId)
                }
                // The download URL comes from DownloadCache; with no cached info null is passed as
                // the URL.
                val downloadInfo = DownloadCache.instance.findInfo(params.roomId)
                DownloadManager.instance.startDownload(
                    IBridgeSdkContext?.getOwnerActivity(),
                    1,
                    downloadInfo?.url,
                    params.roomId,
                    null
                )
            }
        }

        block.onSuccess(ModelFactory.create(UpdateReplayInfoResult8::class.java, null), "")
    }
}
