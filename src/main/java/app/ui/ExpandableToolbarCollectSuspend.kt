/*
 * Inside a trace section, asks for a scroll by the negative of the current position, but only when
 * the pair held in the reference has equal first and second values.
 */
package app.ui

public suspend fun `ExpandableToolbarCollectSuspend`(
    flagRef: Ref<*>,
    scrollState: ScrollableState
) {
    TraceSection.begin("ExpandableScrollableToolbarLayoutKt@66be.ExpandableScrollableToolbarLayout\$2")
    if (
        (flagRef.element as PairGetter<*>).first == (flagRef.element as PairGetter<*>).second
    ) {
        val delta = -scrollState.currentPosition
        ScrollBySuspend.scrollBy(scrollState, delta)
    }
    TraceSection.end("ExpandableScrollableToolbarLayoutKt@66be.ExpandableScrollableToolbarLayout\$2")
}
