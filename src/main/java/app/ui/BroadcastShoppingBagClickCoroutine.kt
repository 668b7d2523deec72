/*
 * Shows the shopping bag card between the begin and end of a trace.
 */
package app.ui

suspend fun LivePopupCardHandler.onClickShoppingBag() {
    TraceLogger.begin("BroadcastShoppingBagCardClickV0@5a3.onClick\$2\$1")
    showShoppingBagCard()
    TraceLogger.end("BroadcastShoppingBagCardClickV0@5a3.onClick\$2\$1")
}
