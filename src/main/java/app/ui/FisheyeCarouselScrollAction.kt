/*
 * Scrolls the fisheye carousel to the page in the given instructions, either animated or direct,
 * and raises isNavigating for as long as the scroll runs.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Fisheye carousel scroll effect
 * Handles page index changes and triggers scroll accordingly.
 */
internal class FisheyeCarouselScrollAction(
    private val scrollInstructions: ScrollInstructions,
    private val pageList: ItemList<HasId>,
    private val scrollState: ScrollState,
    private val currentPageState: ValueHolder<Int>,
    private val isNavigating: MutableValueHolder<Boolean>
): SuspendLambda(2) {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("FishEyeCarouselKt@275.FisheyeCarousel\$5\$3\$1")
        val pageIndex = scrollInstructions.index
        // An out-of-range index, such as 5 in a list of 5 pages, ends the call without scrolling.
        if (pageIndex < 0 || pageIndex >= pageList.size) {
            TraceLogger.end("FishEyeCarouselKt@275.FisheyeCarousel\$5\$3\$1")
            return
        }
        // The carousel is already on the target page, so no scroll is needed.
        if (pageIndex == currentPageState.getValue()) {
            TraceLogger.end("FishEyeCarouselKt@275.FisheyeCarousel\$5\$3\$1")
            return
        }

        // Waits for a frame before setting the flag and scrolling.
        FrameClock.awaitFrame { }
        isNavigating.setValue(true)
        try {
            when (scrollInstructions.mode) {
                ScrollMode.ANIMATED -> scrollState.animateScrollToItem(pageIndex, 0)
                ScrollMode.DIRECT -> scrollState.scrollToItem(pageIndex, 0)
            }
        } finally {
            isNavigating.setValue(false)
            TraceLogger.end("FishEyeCarouselKt@275.FisheyeCarousel\$5\$3\$1")
        }
    }
}
