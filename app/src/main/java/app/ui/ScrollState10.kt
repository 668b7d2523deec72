package app.ui

/**
 * The scroll state of a list: the items it scrolls over, the first visible item and its offset,
 * and whether a scroll is running. Scrolling to an item makes it the first visible one.
 */
class ScrollState10(val adapter: List<Any?> = emptyList()) {
    var firstVisibleItemIndex: Int = 0
        private set
    var firstVisibleItemScrollOffset: Int = 0
        private set
    var isScrolling: Boolean = false
        private set

    fun firstVisibleItemIndex(): Int = firstVisibleItemIndex

    fun isScrollInProgress(): Boolean = isScrolling

    fun isIdle(): Boolean = !isScrolling

    suspend fun scrollTo(index: Int, offset: Int) = scrollToItem(index, offset)

    suspend fun scrollToPosition(index: Int, offset: Int) = scrollToItem(index, offset)

    suspend fun scrollToItem(index: Int, offset: Int) {
        isScrolling = true
        try {
            firstVisibleItemIndex = index
            firstVisibleItemScrollOffset = offset
        } finally {
            isScrolling = false
        }
    }
}
