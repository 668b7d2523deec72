/*
 * Suspends while collecting the component's click flow, forwarding each value to propClick through
 * PropClickEmitter; the trace section opened before collection closes only after the flow
 * completes.
 */
package app.ui

public class CarouselClickCollector(val component: FullWidthEffectCarouselComponent) {
    public suspend fun collectClicks() {
        TraceLogger.begin("FullWidthEffectCarouselMobComponent@588d.onCreate$2")
        val clickFlow = component.getClickFlow()
        clickFlow.collect(PropClickEmitter(component))
        TraceLogger.end("FullWidthEffectCarouselMobComponent@588d.onCreate$2")
    }
}
