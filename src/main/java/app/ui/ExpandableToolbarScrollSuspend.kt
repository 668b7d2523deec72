/*
 * Inside a trace section, always asks for a scroll by the negative of the current position; for
 * example, position 80 gives a delta of -80.
 */
package app.ui

public suspend fun `ExpandableToolbarScrollSuspend`(scrollState: ScrollableState) {
    TraceSection.begin("ExpandableScrollableToolbarLayoutKt@66be.ExpandableScrollableToolbarLayout\$2\$1")
    val delta = -scrollState.currentPosition
    ScrollBySuspend.scrollBy(scrollState, delta)
    TraceSection.end("ExpandableScrollableToolbarLayoutKt@66be.ExpandableScrollableToolbarLayout\$2\$1")
}
