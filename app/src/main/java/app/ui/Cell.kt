/*
 * Holds one aligned piece of text plus a mutable weight and start/end positions, where start and
 * end begin at -1.
 */
package app.ui

internal class Cell constructor(
    val alignment: Int, text: SpannableBuilder
) {
    val text: CharSequence

    var weight = 0f

    var start = -1

    var end = -1

    /**
     * Equality and hashing use only alignment and text, so cells that differ only in weight, start
     * or end count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cell) return false
        if (alignment != other.alignment) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        var result = alignment
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "Cell(alignment=$alignment, text=$text)"
    }


    init {
        this.text = text
    }
}
