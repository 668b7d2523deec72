/*
 * Runs a PcsRenderFirstFrameBlock for the player view through withScope, enclosed by begin and end
 * trace markers.
 */
package app.ui

class PcsRenderFirstFrameCoroutine(private val playerView: FeedPlayerView) {
  private suspend fun invokeSuspend() {
    TraceLogger.begin("PcsVideoPlayerView@8926.onRenderFirstFrame\$1")
    withScope(PcsRenderFirstFrameBlock(playerView, null))
    TraceLogger.end("PcsVideoPlayerView@8926.onRenderFirstFrame\$1")
  }
}
