/*
 * Collects the player channel's battleSetting through a FlowWrapper into a FlowEmitter bound to
 * the player view, between trace markers.
 */
package app.ui

import Y.FlowEmitter

class PcsPlayerBoolCollector6(private val playerView: FeedPlayerView) {
  private suspend fun invokeSuspend() {
    TraceLogger.begin("PcsVideoPlayerView@8926.initObserver\$1\$6")
    FlowWrapper(playerView.playerChannel.battleSetting).collect(FlowEmitter(playerView, 35))
    TraceLogger.end("PcsVideoPlayerView@8926.initObserver\$1\$6")
  }
}
