package app.ui

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper

/**
 * FullWidth Effect Carousel component
 * Emits a copy of the current UI state that scrolls the carousel to the given index.
 */
internal class CarouselEffectObserveAction(
    private val helper: FullWidthHorizontalHelper,
    private val index: Int
): SuspendLambda(2) {
    override suspend fun invoke() {
        TraceLogger.begin("FullWidthEffectCarouselComponent@e1ee.observeCarouselUIEvent\$1\$1")
        // With no current UI state there is nothing to copy, so no event is emitted.
        val currentState = helper.getUiState() ?: run {
            TraceLogger.end("FullWidthEffectCarouselComponent@e1ee.observeCarouselUIEvent\$1\$1")
            return
        }
        val itemList = helper.carouselItems.value.map { it.item }
        val itemListQ = itemList.convert()
        // The emitted state always asks for an animated scroll to index and carries the items as
        // they are in carouselItems at this moment.
        val newState = currentState.copy(
            scrollInstructions = ScrollInstructions(index, ScrollMode.ANIMATED),
            items = itemListQ
        )
        helper.uiEvents.emit(newState)
        TraceLogger.end("FullWidthEffectCarouselComponent@e1ee.observeCarouselUIEvent\$1\$1")
    }
}
