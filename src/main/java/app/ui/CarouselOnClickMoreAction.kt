package app.ui

import Y.CollectorDispatcher

/**
 * Collects the lifecycle state flow of the component.
 */
class CarouselOnClickMoreAction(private val baseComponent: BaseCarouselBottomFuncComponent) {
    suspend fun execute() {
        val stateFlow = baseComponent.lifecycle.currentStateFlow
        // A state flow never completes, so this suspends until cancelled.
        stateFlow.collect(CollectorDispatcher(baseComponent, 14))
    }
}
