/*
 * Suspends while collecting the component's info flow into a StickerStateCollector, inside a trace
 * section that closes only once the flow completes.
 */
package app.ui

import Y.StickerStateCollector

public class CarouselInfoCollector(val component: FullWidthEffectCarouselComponent) {
    public suspend fun collectInfo() {
        TraceLogger.begin("FullWidthEffectCarouselMobComponent@588d.onCreate$1")
        val infoFlow = component.getInfoFlow()
        infoFlow.collect(StickerStateCollector(component, 2))
        TraceLogger.end("FullWidthEffectCarouselMobComponent@588d.onCreate$1")
    }
}
