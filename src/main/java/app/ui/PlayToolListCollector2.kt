/*
 * When scrolling stops, aligns the tool list to the start of a page of four items. It picks the
 * page from the stored index or from the first visible item, stores it, and scrolls under the
 * mutex only if the list is not already aligned.
 */
package app.ui

import java.util.List

class PlayToolListCollector2(@JvmField val layoutState: ScrollState10, @JvmField val visibleCount: Int, @JvmField val items: List<PlayToolItem>, @JvmField val scrollMutex: SuspendDataSink, @JvmField val indexStore: IndexStore2) : ValueCollector {
    suspend fun scrollToCurrentPage(isScrolling: Boolean) {
        val firstVisible = layoutState.firstVisibleItemIndex()
        var targetIndex = indexStore.currentIndex
        val total = items.size
        // Both checks require the last four items to be on screen; atEnd advances the stored index
        // by one, and inRange keeps it.
        val atEnd = ((targetIndex + 1) == visibleCount - 1) && (total - 4) <= firstVisible
        val inRange = (targetIndex + 1) == visibleCount && (total - 4) <= firstVisible
        if (atEnd) {
            targetIndex += 1
        } else if (!inRange) {
            // Otherwise the page comes from the first visible item, e.g. item 9 gives page 2.
            targetIndex = firstVisible / 4
        }
        indexStore.currentIndex = targetIndex
        val currentIndex2 = indexStore.currentIndex
        val size = items.size
        // The last page is pinned to size - 4 so it shows four full items; e.g. size 10 has pages
        // 0 to 2, and page 2 starts at 6, not 8. Lists of four or fewer start at 0.
        val edgeIndex = if (size <= 4) 0 else if (currentIndex2 == ((size + 3) / 4) - 1) size - 4 else currentIndex2 * 4
        val scrollOffset = layoutState.scrollOffset
        // Scrolls only when the list is not already at that item with zero offset.
        if (firstVisible != edgeIndex || scrollOffset != 0) {
            BoxingUtils.info("PlayToolListView", StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("animateScrollToItem, offset: ").append(scrollOffset).append(", firstVisible: ").append(firstVisible).append(", firstIndex: ").append(edgeIndex)))
            DelayHelper.delay()
            scrollMutex.lock(null)
            try {
                layoutState.scroll(ScrollPriority.Default, LambdaBase(null))
                layoutState.scrollToItem(edgeIndex, 0)
            } finally {
                scrollMutex.unlock(null)
            }
        }
    }

    override suspend fun emit(value: Any?) = scrollToCurrentPage(value as Boolean)
}
