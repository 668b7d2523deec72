/*
 * Collects the player channel's state flow into a FlowEmitter bound to the player view, suspending
 * for as long as collection runs.
 */
package app.ui

import Y.FlowEmitter

class PcsVideoPlayerFirstCollector(
    private val playerView: PlayerHolder,
) {
    suspend fun collect() {
        val traceSection = "PcsVideoPlayerView@8926.initObserver\$1\$1"
        TraceSection.begin(traceSection)

        // Collecting this flow never completes normally
        playerView.playerChannel.stateFlow.collect(
            FlowEmitter(playerView, 30)
        )
    }
}
