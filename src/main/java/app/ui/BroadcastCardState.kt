/*
 * Waits one second, then registers a NoOpVisibilityListener for the go-live card add-product event
 * under the given event name.
 */
package app.ui

class BroadcastCardState(
    private val widget: EcProductBeforeLiveWidget,
    private val eventName: String
) {
    suspend fun onECJsBroadCastEvent() {
        TraceLogger.begin("ECProductBeforeLiveWidget@6602.onECJsBroadCastEvent\$1\$1")
        // Registration happens only after this 1000 ms pause.
        DelayHelper.delay(1000L)
        widget.eventCenter.addListener(
            "GO_LIVE_CARD_ADD_PRODUCT",
            eventName,
            NoOpVisibilityListener()
        )
        TraceLogger.end("ECProductBeforeLiveWidget@6602.onECJsBroadCastEvent\$1\$1")
    }
}
