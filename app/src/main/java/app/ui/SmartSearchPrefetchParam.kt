/*
 * Holds the fields of one smart-search prefetch report; only status and cancelReason are mutable.
 */
package app.ui

data class SmartSearchPrefetchParam(
    var status: String? = null,
    val prefetchId: String? = null,
    val prefetchType: String? = null,
    var cancelReason: String? = null,
    val searchSource: String? = "",
    val degradeInfo: Int = -1
)
