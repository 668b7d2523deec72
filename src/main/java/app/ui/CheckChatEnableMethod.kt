/*
 * Answers a bridge call asking whether chat is allowed in the current room, using the room held in
 * the global data channel.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class CheckChatEnableMethod : CheckChatEnableMethodBase() {

    override fun handle(param: CheckChatEnableParam, callback: CompletionBlock<CheckChatEnableResult>, type: BridgeCallType) {
        val result = BridgeModelFactory.create(CheckChatEnableResult::class.java, null) as CheckChatEnableResult

        val room = DataChannelGlobal.instance.getData(RoomKey::class.java) as Room?
        val liveRoomId = room?.idStr
        val roomId = param.roomID
        // Fails with code 0 when there is no room, or when its idStr differs from the requested
        // roomID.
        if(room == null || liveRoomId != roomId) {
            BridgeCallbacks.fail(callback, 0)
            return
        }

        // When the room has no auth status, chat counts as enabled.
        val chatEnable = room.roomAuthStatus?.enableChat ?: true
        result.chatEnable = chatEnable

        callback.onSuccess(result, "")
    }
}
