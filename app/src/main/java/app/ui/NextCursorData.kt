/*
 * Both defaults are Long.MAX_VALUE, so an untouched cursor starts at the top of the long range.
 */
package app.ui

data class NextCursorData(
    val cursor: NumberBase = LongValue(Long.MAX_VALUE),
    val id: Long = Long.MAX_VALUE
)
