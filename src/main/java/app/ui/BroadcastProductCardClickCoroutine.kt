/*
 * Runs the product card click handling between the begin and end of a trace span.
 */
package app.ui

suspend fun PinCardClickHandler2.onClickProductCard() {
    TraceLogger.begin("BroadcastProductCardClickListener@d5c3.onClick\$1\$1")
    handleProductCardClick()
    TraceLogger.end("BroadcastProductCardClickListener@d5c3.onClick\$1\$1")
}
