/*
 * Feeds the effect flow of the host's second action, cast to StickerState, into a
 * StickerStateCollector between trace markers; the end marker runs only after collection returns.
 */
package app.ui

import aime.AiMeBottomTabModule
import Y.StickerStateCollector

class AiMeTabCollector(private val host: AiMeBottomTabModule) {
    suspend fun startCollecting() {
        TraceSection.begin("AiMeBottomTabModule@53b.startCollecting\$1")
        val ll = (host.lazySecondAction.value as StickerState).effectFlow()
        val collector = StickerStateCollector(host, 0)
        ll.collect(collector)
        TraceSection.end("AiMeBottomTabModule@53b.startCollecting\$1")
    }
}
