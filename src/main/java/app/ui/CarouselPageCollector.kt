/*
 * Collects scroll-driven emissions for the carousel and updates several states on each one. It
 * picks the selected page: page 0 when scrolled to the very start, otherwise the visible item
 * nearest the viewport center. If no slide direction text is set yet, it derives one by comparing
 * the current first visible index and offset with pageRange. It then reports the direction text
 * and page through onPageChanged, clears the text, records the scroll position and launches the
 * effect job.
 */
package app.ui

import X._02e8

class CarouselPageCollector<T>(
    private val scroller: CoroutineScopeHolder,
    private val onPageChanged: (String, Int) -> Unit,
    private val selectedPage: MutableValueHolder<Int>,
    private val slideDirectionText: MutableValueHolder<String>,
    private val pageRange: MutableValueHolder<Pair<Int, Int>>,
    private val isEditPage: MutableValueHolder<Boolean>,
    private val scrollOffsetX: MutableValueHolder<Int>,
    private val scrollOffsetY: MutableValueHolder<Int>,
    private val scope: CoroutineContextHolder,
    private val jobState: MutableValueHolder<Job2>,
    private val onSizeChanged: (String, Int) -> Unit,
    private val visibility: MutableValueHolder<EffectVisibility>
) : _02e8<T> {

    override suspend fun emit(value: T) {
        // Index 0 with offset 0 means the list rests at its start, so the nearest-item search is
        // skipped.
        if (scroller.firstVisibleIndex() == 0 && scroller.firstVisibleOffset() == 0) {
            selectedPage.value = 0
        } else {
            // Select the visible item whose offset is closest to the viewport center
            val viewportCenter = scroller.layoutInfo().viewportStartOffset() + (scroller.layoutInfo().viewportSize() shr 32).toInt() / 2
            val iterator = scroller.layoutInfo().visibleItems().iterator()
            var closestItem: IndexedItem4? = null
            if (iterator.hasNext()) {
                closestItem = iterator.next()
                if (iterator.hasNext()) {
                    var minDistance = Math.abs(closestItem!!.offset - viewportCenter)
                    do {
                        val item = iterator.next()
                        val dist = Math.abs(item.offset - viewportCenter)
                        // The strict comparison means a tie keeps the earlier item.
                        if (minDistance > dist) {
                            closestItem = item
                            minDistance = dist
                        }
                    } while (iterator.hasNext())
                }
            }
            // With no visible items, selectedPage keeps its previous value.
            closestItem?.let { nearestItem ->
                selectedPage.value = nearestItem.index
            }
        }

        // Derive the slide direction from the previous scroll position when none was set
        if (slideDirectionText.value.length == 0) {
            val rangeStart = pageRange.value.first
            val rangeEnd = pageRange.value.second
            val currentStart = scroller.firstVisibleIndex()
            val currentEnd = scroller.firstVisibleOffset()
            // Take pageRange (3, 100). Index 4 gives "left", and index 3 with offset 120 gives
            // "left". Index 3 with offset 100 gives "right", because an equal offset does not
            // count as moving left.
            val direction = if (currentStart > rangeStart || (currentStart >= rangeStart && currentEnd > rangeEnd)) "left" else "right"
            slideDirectionText.value = if (isEditPage.value) {
                if (direction == "left") "edit_page_slide_left" else "edit_page_slide_right"
            } else {
                if (direction == "left") "wheel_slide_left" else "wheel_slide_right"
            }
        }

        // The text is reported before it is cleared, so the next emission derives a new direction
        // unless another job sets the text first.
        onPageChanged(slideDirectionText.value, selectedPage.value)
        slideDirectionText.value = ""
        // scrollOffsetX receives the first visible offset and scrollOffsetY the first visible
        // index.
        scrollOffsetX.value = scroller.firstVisibleOffset()
        scrollOffsetY.value = scroller.firstVisibleIndex()
        RecommendEffectComposables.launchEffectJob(scope, jobState, onSizeChanged, visibility)
    }
}
