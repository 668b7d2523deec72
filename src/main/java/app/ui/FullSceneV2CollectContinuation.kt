/*
 * Observes the scroll state as a flow and collects it into a CollectorDispatcher built from the
 * scene and 32; run stays suspended for as long as collection lasts.
 */
package app.ui

import Y.CollectorDispatcher
import app.media.ComposeFlingScene

internal class FullSceneV2CollectContinuation(
    private val scrollState: ScrollState10,
    private val scene: ComposeFlingScene
) {
    suspend fun run() {
        TraceLogger.begin("FullWidthEffectCarouselScene@94d7.FullSceneV2\$1\$1")
        val state = StateFactory9.observe { scrollState }
        FlowUtils.asFlow(state).collect(CollectorDispatcher(scene, 32))
        TraceLogger.end("FullWidthEffectCarouselScene@94d7.FullSceneV2\$1\$1")
    }
}
