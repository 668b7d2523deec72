package app.ui

// Scrolls to the given slot when it is part of the list.
suspend fun CanUseMicSlotScroller(list: List<Int>, slot: Int, listState: ScrollState10) {
    // indexOf gives the first match, or -1 when slot is absent.
    val idx = list.indexOf(slot)
    if (idx >= 0) {
        listState.scrollTo(idx, 0)
    }
}
