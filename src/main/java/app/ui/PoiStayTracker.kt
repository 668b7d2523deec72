/*
 * Singleton list of PoiNode records; reportAndReset adds a node's valid stored stay time to the
 * time elapsed since startTime, reports totals above zero, then clears both fields. For example,
 * 3000 stored plus 2000 elapsed reports 5000.
 */
package app.ui

internal object PoiStayTracker {
    var pendingCount: Int = 0
    val nodes: ArrayList<PoiNode> = arrayListOf()

    fun reportAndReset(uniqueId: String, report: (Long) -> Unit) {
        val node = nodes.firstOrNull { it.uniqueId == uniqueId } ?: return

        val store = node.hasStoreStayTime.takeIf { it.isValidValue() } ?: 0
        val end = takeIf { node.startTime > 0 }?.let { System.currentTimeMillis() - node.startTime } ?: 0

        val finalTime = store + end
        node.hasStoreStayTime = 0
        // A negative start means a repeat call adds no elapsed time.
        node.startTime = -1
        if (finalTime > 0) {
            report(finalTime)
        }
    }
}
