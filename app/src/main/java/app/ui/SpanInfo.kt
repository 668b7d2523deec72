/*
 * Records a span object together with its start, end and flag values.
 */
package app.ui

data class SpanInfo(
    val span: Any,
    val start: Int,
    val end: Int,
    val flags: Int
)
