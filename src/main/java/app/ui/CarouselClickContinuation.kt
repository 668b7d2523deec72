/*
 * Jumps the carousel to the clicked index with zero scroll offset, then passes that index to the
 * scene's click action, between matching trace markers.
 */
package app.ui

import app.media.ComposeFlingScene

internal class CarouselClickContinuation(
    private val scrollState: ScrollState10,
    private val index: Int,
    private val scene: ComposeFlingScene
) {
    suspend fun run() {
        TraceLogger.begin("FullWidthEffectCarouselScene@94d7.Carousel\$onClick\$1\$1\$1")
        scrollState.scrollToItem(index, 0)
        // The cast throws if the scene's actions are not FullWidthCarouselActions.
        val actions = scene.getActions() as FullWidthCarouselActions
        actions.onClick.invoke(index)
        TraceLogger.end("FullWidthEffectCarouselScene@94d7.Carousel\$onClick\$1\$1\$1")
    }
}
