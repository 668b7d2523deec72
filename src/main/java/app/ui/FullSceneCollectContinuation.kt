/*
 * Turns the scroll state into a flow and collects it, passing each emission to a
 * CollectorDispatcher built from the scene and 31; the closing trace runs only after collection
 * ends.
 */
package app.ui

import Y.CollectorDispatcher
import app.media.ComposeFlingScene

internal class FullSceneCollectContinuation(
    private val scrollState: ScrollState10,
    private val scene: ComposeFlingScene
) {
    suspend fun run() {
        TraceLogger.begin("FullWidthEffectCarouselScene@94d7.FullScene\$1\$1")
        val state = StateFactory9.observe { scrollState }
        FlowUtils.asFlow(state).collect(CollectorDispatcher(scene, 31))
        TraceLogger.end("FullWidthEffectCarouselScene@94d7.FullScene\$1\$1")
    }
}
