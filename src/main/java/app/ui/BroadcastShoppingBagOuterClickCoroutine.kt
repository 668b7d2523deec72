/*
 * Shows the product card for an outer shopping bag click, traced.
 */
package app.ui

suspend fun LivePopupCardHandler.onClickOuterShoppingBag() {
    TraceLogger.begin("BroadcastShoppingBagCardClickV0@5a3.onClick\$1\$1")
    showProductCard()
    TraceLogger.end("BroadcastShoppingBagCardClickV0@5a3.onClick\$1\$1")
}
