/*
 * Collects the player channel's giftMode flow directly, without a wrapper, into a FlowEmitter
 * bound to the player view.
 */
package app.ui

import Y.FlowEmitter

class PcsPlayerFlowCollector4(private val playerView: FeedPlayerView) {
  private suspend fun invokeSuspend() {
    TraceLogger.begin("PcsVideoPlayerView@8926.initObserver\$1\$4")
    // This collection never completes normally.
    playerView.playerChannel.giftMode.collect(FlowEmitter(playerView, 33))
  }
}
