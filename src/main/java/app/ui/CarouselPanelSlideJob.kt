/*
 * Scrolls the holder to a given page and offset, then sets the slide direction text from the fling
 * direction and calls onDragEnd.
 */
package app.ui

class CarouselPanelSlideJob(
    private val holder: CoroutineScopeHolder,
    private val startPage: Int,
    private val pageOffset: Int,
    private val state: CarouselUIState,
    private val onDragEnd: () -> Unit,
    private val slideDirectionText: MutableValueHolder<String>
) {
    suspend fun invoke() {
        TraceSection.begin("HorizontalCarouselKt@558d.Panel\$5\$1\$1")
        holder.scrollToPage(startPage, pageOffset)
        // A fling of -1 maps to right and 1 maps to left. Any other value clears the text, which
        // lets CarouselPageCollector derive the direction itself on its next emission.
        slideDirectionText.value = when (state.flingDirection) {
            -1 -> "edit_page_slide_right"
            1 -> "edit_page_slide_left"
            else -> ""
        }
        onDragEnd()
        TraceSection.end("HorizontalCarouselKt@558d.Panel\$5\$1\$1")
    }
}
