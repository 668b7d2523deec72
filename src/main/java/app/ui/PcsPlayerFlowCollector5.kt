/*
 * Feeds the player channel's battleId flow, unwrapped, into a FlowEmitter bound to the player
 * view.
 */
package app.ui

import Y.FlowEmitter

class PcsPlayerFlowCollector5(private val playerView: FeedPlayerView) {
  private suspend fun invokeSuspend() {
    TraceLogger.begin("PcsVideoPlayerView@8926.initObserver\$1\$5")
    // This collection never completes normally.
    playerView.playerChannel.battleId.collect(FlowEmitter(playerView, 34))
  }
}
