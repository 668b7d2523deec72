/*
 * Mutable per-id record; PoiStayTracker adds stored stay time to time elapsed since startTime.
 */
package app.ui

internal data class PoiNode(
    val uniqueId: String,
    var hasStoreStayTime: Long = 0,
    var startTime: Long
)
