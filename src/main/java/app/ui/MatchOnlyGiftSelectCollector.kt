/*
 * Feeds the gift collector a snapshot flow of whether scrolling has reached its maximum.
 */
package app.ui

suspend inline fun MatchOnlyGiftSelectCollector(
    giftShownCollector: GiftShownCollector,
    scrollState: ScrollState10
) {
    val flow: Flow6 = StateFactory9.snapshotFlow({
        scrollState.value == scrollState.maxValue
    })
    flow.collect(giftShownCollector)
}
