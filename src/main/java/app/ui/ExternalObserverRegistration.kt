/*
 * Collects the filter animator's observed state into a StickerStateCollector bound to this
 * component. The trace end runs only once that collection stops.
 */
package app.ui

import Y.StickerStateCollector

class ExternalObserverRegistration(private val component: HorizontalCarouselComponent) {
    suspend fun registerExternalObserver() {
        TraceLogger.begin("EffectSourceComponent@ccfb.registerExternalObserver\$4")
        val stateFlow = component.filterProvider.animator.stateHolder.observeState()
        stateFlow.collect(StickerStateCollector(component, 25))
        TraceLogger.end("EffectSourceComponent@ccfb.registerExternalObserver\$4")
    }
}
