/*
 * Forwards batched live-room event payloads to the filter manager of the currently held sticker
 * player.
 */
package app.ui

import org.json.JSONArray

class FilterEventSender(val handler: StickerGiftHandler) : StickerEventListener {


    override fun onEvent(payloads: JSONArray) {
        val effectInfo = handler.currentSticker?.effect
        val listener = StickerGiftPlayerHolder.listenerRef?.get()
        val mFilterManager = listener?.filterManager
        // Both the handler's current sticker effect and the player's filter manager must exist;
        // otherwise the payloads are dropped and an error is logged.
        if (mFilterManager != null && effectInfo != null) {
            // runCatching swallows any exception from sendEffectMsg, and the result is logged on a
            // background executor.
            runCatching {
                val result = mFilterManager.sendEffectMsg(
                    57,
                    102,
                    0,
                    payloads.toString()
                )
                SystemExecutors.execute {
                    Logger.w("StickerGiftEffectSDKHelper", "sendLiveRoomEvent result=$result, payloads=$payloads", null)
                }
            }
            return
        }
        Logger.e(
            "StickerGiftEffectSDKHelper",
            "sendLiveRoomEvent fail, filterManager = $mFilterManager, effectId=${effectInfo?.effectId}, filePath=${effectInfo?.filePath}"
        )
    }
}
