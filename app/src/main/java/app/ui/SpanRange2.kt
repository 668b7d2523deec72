/*
 * Immutable record of a start and end position with a string value.
 */
package app.ui

data class SpanRange2(
    val start: Int,
    val end: Int,
    val value: String
) {
    override fun toString(): String = "start=$start,end=$end,value=$value"
}
