package app.ui

// Scrolls to the end once the last visible item is within config.distance of the list's end
suspend fun PagingLazyColumnPrefetch(
    enabled: Boolean,
    listState: ScrollState10,
    config: ExposureConfig,
    eyeState: MutableValueHolder<Boolean>
) {
    // Does nothing while disabled or while eyeState is false.
    if (!enabled) return
    if (!eyeState.value) return
    val layoutInfo = listState.layoutInfo()
    val totalCount = layoutInfo.totalItemsCount()
    // An empty visible list counts as index 0.
    val lastVisibleIndex =
        ListUtils17.lastItemOrNull(layoutInfo.visibleItemsInfo())?.index ?: 0

    if (totalCount > 0) {
        val distance = config.distance
        // With 20 items and distance 3, target is 16. A last visible index of 16 or more scrolls.
        val target = totalCount - distance - 1
        if (lastVisibleIndex >= target) {
            // totalCount is one past the last index.
            listState.scrollToItem(totalCount, 0)
        }
    }
}
