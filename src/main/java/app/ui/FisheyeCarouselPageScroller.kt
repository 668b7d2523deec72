package app.ui

// Once scrolling has stopped on an edge item at either end, moves one position inward.
suspend fun FisheyeCarouselPageScroller(listState: ScrollState10, items: ItemList7<HasId>, indexState: ValueHolder2<Int>) {
    val scrolling = listState.isScrolling
    val currentItem = ListUtils17.resolveEdge(CarouselContent.readIntState(indexState), items)
    val currentIndex = CarouselContent.readIntState(indexState)
    if (!scrolling && currentItem is EdgeItem) {
        val lastIndex = listState.adapter.itemCount - 1
        // With 5 items lastIndex is 4, so index 4 moves to 3; an edge item at any other index is
        // left alone.
        when (currentIndex) {
            0 -> listState.scrollToPosition(1, 0)
            lastIndex -> listState.scrollToPosition(lastIndex - 1, 0)
        }
    }
}
