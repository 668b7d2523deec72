/*
 * Mutable record of a start index, an emoji flag and collected code points.
 */
package app.ui

data class InnerNode(
    val startIndex: Int,
    var isEmoji: Boolean = false,
    val codePoint: MutableList<Int> = ArrayList()
)
