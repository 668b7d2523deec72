/*
 * A PowerListEventBase subtype that records a nullable layout manager name and a cost value.
 */
package app.ui

data class ListLayoutPerformanceParams(
    val layoutManager: String?,
    val originCost: Long,
) : PowerListEventBase()
