package app.ui

import kotlinx.coroutines.delay

// After a one second delay, scrolls to the item before the stored index.
suspend fun SettingsListScroller(listState: ScrollState10, indexState: ValueHolder2<Int>) {
    delay(1000L)
    // A stored 5 targets item 4; a stored 0 gives -1.
    val targetIndex = indexState.value - 1
    val lastIndex = listState.adapter.lastIndex
    listState.scrollTo(targetIndex, lastIndex)
}
