/*
 * Handles player events by code: 4359 resets the session state and queues work for the sticker
 * player on the main thread, and 4098 restarts playback; version, ts and msg are ignored.
 */
package app.ui

import kotlin.jvm.internal.AwS535S0100000_8

class PlayerEventListener4(
    val player: PlayerSession3,
    val textStickerPlayer: TextStickerPlayer
) :
    FrameEventListener {
    override fun onEvent(code: Int, version: Int, ts: Float, msg: String) {
        if (4359 == code) {
            player.getStateHolder().setState(0)
            MainThreadRunner.postOnMainThread(
                0L,
                AwS535S0100000_8(textStickerPlayer, 1037)
            )
        } else if (4098 == code) {
            // Seeking to 0 before play() makes playback start again from the beginning.
            player.getMediaPlayer().seekTo(0L)
            player.getMediaPlayer().play()
        }
    }
}
