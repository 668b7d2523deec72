/*
 * Collects the player channel's event flow into a FlowEmitter bound to the player view, suspending
 * for as long as collection runs.
 */
package app.ui

import Y.FlowEmitter

class PcsVideoPlayerSecondCollector(
    private val playerView: PlayerHolder,
) {
    suspend fun collect() {
        val traceSection = "PcsVideoPlayerView@8926.initObserver\$1\$2"
        TraceSection.begin(traceSection)

        // Collecting this flow never completes normally
        playerView.playerChannel.eventFlow.collect(
            FlowEmitter(playerView, 31)
        )
    }
}
