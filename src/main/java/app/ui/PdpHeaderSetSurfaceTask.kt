/*
 * Waits 500 ms, then starts muted playback only if the player is still idle, between trace begin
 * and end markers.
 */
package app.ui

class PdpHeaderSetSurfaceTask(val player: VideoPlayerController) {

    suspend fun run() {
        TraceLogger.begin("PdpHeaderPlayerController@2aea.setSurface\$1")
        DelayHelper.delay(500L)
        if (player.playerState == PlayerState.PLAYER_IDLE) {
            player.startPlayback()
            player.mute()
        }
        TraceLogger.end("PdpHeaderPlayerController@2aea.setSurface\$1")
    }
}
