/*
 * Works like PageEventReporter but also passes a nullable position and a label to the section
 * tracker. If there is no argument fragment, invoking it does nothing.
 */
package app.ui

/**
 * 埋点工具
 */
class PageEventReporterWithPosition(
    val host: PdpSectionTracker,
    val eventName: String,
    val eventValue: String,
    val position: Int?,
    val label: String,
    val params: Map<String, Any>
): () -> Unit {
    override fun invoke() {
        val child = host.argumentFragment
        if (child != null) {
            ViewEventBinder.bind(child, PageEventMarker()) {
                host.fillPageEventParams(it, eventName, eventValue, position, label, params)
            }
        }
    }
}
