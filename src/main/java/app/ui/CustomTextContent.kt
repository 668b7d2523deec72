/*
 * A text content holder equal to another only when both strings match; the hash follows the
 * string.
 */
package app.ui

class CustomTextContent(val content: String) : Callback2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomTextContent) return false

        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }

    override fun toString(): String {
        return "CustomContent(content=$content)"
    }
}
