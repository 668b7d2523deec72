/*
 * Wraps the player channel's battleStarted flow in a FlowWrapper and collects it into a
 * FlowEmitter tied to the player view.
 */
package app.ui

import Y.FlowEmitter

class PcsPlayerBoolCollector7(private val playerView: FeedPlayerView) {
  private suspend fun invokeSuspend() {
    TraceLogger.begin("PcsVideoPlayerView@8926.initObserver\$1\$7")
    FlowWrapper(playerView.playerChannel.battleStarted).collect(FlowEmitter(playerView, 36))
    TraceLogger.end("PcsVideoPlayerView@8926.initObserver\$1\$7")
  }
}
