/*
 * Optionally waits the given delay, then registers a SlotShowListener for the auction newbie
 * guidance event, handing it the supplied params.
 */
package app.ui

class JsEventState(
    private val delay: Long,
    private val widget: EcProductBeforeLiveWidget,
    private val eventName: String,
    private val params: Map<String, Any?>
) {
    suspend fun onReceiveJsEvent() {
        TraceLogger.begin("ECProductBeforeLiveWidget@6602.onReceiveJsEvent\$2")
        // A zero or negative delay skips the wait, and registration happens at once.
        if (delay > 0L) {
            DelayHelper.delay(delay)
        }
        widget.eventCenter.addListener(
            "AUCTION_NEWBIE_GUIDANCE",
            eventName,
            SlotShowListener(widget, params)
        )
        TraceLogger.end("ECProductBeforeLiveWidget@6602.onReceiveJsEvent\$2")
    }
}
