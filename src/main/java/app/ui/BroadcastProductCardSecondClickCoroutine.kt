/*
 * Runs the second product card click handling inside its own trace span.
 */
package app.ui

suspend fun PinCardClickHandler2.onClickSecondProductCard() {
    TraceLogger.begin("BroadcastProductCardClickListener@d5c3.onClick\$2\$1")
    handleSecondProductCardClick()
    TraceLogger.end("BroadcastProductCardClickListener@d5c3.onClick\$2\$1")
}
