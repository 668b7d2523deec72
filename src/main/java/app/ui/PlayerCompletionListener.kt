/*
 * On playback completion, resets the session's state to 0 and queues work for the text-sticker
 * player on the main thread without delay.
 */
package app.ui

import kotlin.jvm.internal.AwS535S0100000_8

class PlayerCompletionListener(
    val player: PlayerSession3,
    val textStickerPlayer: TextStickerPlayer
) : CompleteListener {
    override fun onCompleted() {
        player.getStateHolder().setState(0)
        MainThreadRunner.postOnMainThread(0L, AwS535S0100000_8(textStickerPlayer, 1044))
    }
}
