/*
 * Holds an expand phase, the full item list and its insert index.
 */
package app.ui

data class AggregationExpandInfo(
    val phase: Int,
    val fullList: List<ContactItem2>,
    val insertIndex: Int
)
