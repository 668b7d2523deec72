/*
 * Scrolls the list to the clicked index at offset zero, then hands the index to the onClick of the
 * scene's FullWidthCarouselActions, inside trace markers.
 */
package app.ui

import app.media.ComposeFlingScene

internal class CarouselV2ClickContinuation(
    private val scrollState: ScrollState10,
    private val index: Int,
    private val scene: ComposeFlingScene
) {
    suspend fun run() {
        TraceLogger.begin("FullWidthEffectCarouselScene@94d7.CarouselV2\$onClick\$1\$1\$1")
        scrollState.scrollToItem(index, 0)
        val actions = scene.getActions() as FullWidthCarouselActions
        actions.onClick.invoke(index)
        TraceLogger.end("FullWidthEffectCarouselScene@94d7.CarouselV2\$onClick\$1\$1\$1")
    }
}
