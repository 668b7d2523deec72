/*
 * Collects the player channel's status flow, wrapped in FlowWrapper, into a FlowEmitter for the
 * player view, and closes the trace section once collection returns.
 */
package app.ui

import Y.FlowEmitter

class PcsVideoPlayerStatusCollector(
    private val playerView: PlayerHolder,
) {
    suspend fun collect() {
        val traceSection = "PcsVideoPlayerView@8926.initObserver\$1\$3"
        TraceSection.begin(traceSection)

        FlowWrapper(playerView.playerChannel.statusFlow).collect(
            FlowEmitter(playerView, 32)
        )

        TraceSection.end(traceSection)
    }
}
