/*
 * Feeds every value of the component's favorite-enabled state flow to the single shared
 * CarouselFavoriteCollector object, inside the calling coroutine.
 */
package app.ui

/**
 * Collects [BaseCarouselBottomFuncComponent.favoriteEnabledState] with the shared collector.
 */
class CarouselRegisterObserverAction(private val baseComponent: BaseCarouselBottomFuncComponent) {
    suspend fun execute() {
        val flow = baseComponent.favoriteEnabledState
        flow.collect(CarouselFavoriteCollector)
    }
}
