/*
 * Bundles a loaded aweme list with its cursors, behavior, optional callback and query type.
 */
package app.ui

data class AwemeLoadMessage(
    val awemeInfo: List<AwemeInfo2>,
    val prev: String,
    val next: String,
    val behavior: String,
    val callback: ResultCallback2<Any?>?,
    val queryType: Int?
)
