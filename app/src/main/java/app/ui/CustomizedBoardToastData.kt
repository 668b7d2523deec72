/*
 * Holds a toast's content and a starlingKey string as a value object. Equality and hash compare
 * both fields, so two instances with the same pair count as equal in state comparisons and hashed
 * collections.
 */
package app.ui

class CustomizedBoardToastData(
    val content: String,
    val starlingKey: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomizedBoardToastData) return false

        if (content != other.content) return false
        if (starlingKey != other.starlingKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + starlingKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomizedBoardToastData(content=$content, starlingKey=$starlingKey)"
    }
}
