/*
 * Pairs a DiffItem2 list with an optional pair of Ints as range.
 */
package app.ui

data class PendingRefreshRequest(
    val data: List<app.ui.DiffItem2>,
    val range: kotlin.Pair<kotlin.Int, kotlin.Int>?
)
