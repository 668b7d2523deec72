/*
 * Value-style banner item holding three strings. Equality, hashing and text output all use exactly
 * those three strings. The diff callbacks reuse that equality.
 */
package app.ui

class ParentInboxBannerItem(
    val content: String = "",
    val actionString: String = "",
    val actionUrl: String = "",
) : DiffItem {

    override fun areContentsTheSame(item: DiffItem): Boolean {
        return item == this
    }

    /**
     * Item identity and contents both reduce to full equality. A change in any field therefore
     * counts as a different item, never as an updated one. Since getChangePayload returns null, no
     * partial payload is ever produced.
     */
    override fun areItemTheSame(item: DiffItem): Boolean {
        return item == this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParentInboxBannerItem) return false

        if (content != other.content) return false
        if (actionString != other.actionString) return false
        if (actionUrl != other.actionUrl) return false
        return true
    }

    override fun getChangePayload(item: DiffItem): Any? {
        return null
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + actionString.hashCode()
        result = 31 * result + actionUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "ParentInboxBannerItem(content=$content, actionString=$actionString, actionUrl=$actionUrl)"
    }
}
