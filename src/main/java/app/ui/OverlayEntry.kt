/*
 * Pairs an entry id with its OverlayEntryContent as a value; equality and hashing use exactly
 * these two fields, so list lookups match only when both agree.
 */
package app.ui

class OverlayEntry(val entryId: String, val content: OverlayEntryContent) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverlayEntry) return false

        if (entryId != other.entryId) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = entryId.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            // Output looks like OverlayData(id=<entryId>, dialog=<content>).
            append("OverlayData(id=")
            append(entryId)
            append(", dialog=")
            append(content)
            append(')')
        }
    }
}
