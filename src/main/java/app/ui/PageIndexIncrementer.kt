package app.ui

import kotlinx.coroutines.delay

/**
 * Waits 100 ms, then advances the page index held by [state] by one.
 */
suspend fun pageIndexIncrementer(state: PreviewImageState) {
    delay(100L)
    // Throws ClassCastException if currentIndex is not a PageIndexState.
    val s = state.currentIndex as PageIndexState
    s.setPageIndex(s.getPageIndex() + 1)
}
