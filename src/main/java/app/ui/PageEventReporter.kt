/*
 * A callback that, when invoked, queues a page event on the tracker's argument fragment with the
 * stored name, value and params. If there is no fragment, no event is sent.
 */
package app.ui

class PageEventReporter(
    val host: PdpTracker,
    val eventName: String,
    val eventValue: String,
    val params: Map<String, Any>
): () -> Unit {
    override fun invoke() {
        val child = host.argumentFragment
        if (child != null) {
            ViewEventBinder.bind(child, PageEventMarker()) {
                host.fillPageEventParams(it, eventName, eventValue, params)
            }
        }
    }
}
