/*
 * List row for a post tag, identified only by its title.
 */
package app.ui

class PostTagItem(
    val title: String,
) : DiffItem2 {
    /**
     * A row of any other type is neither the same item nor the same content. For tag rows both
     * checks come down to title equality, so a renamed tag counts as removed and added rather than
     * updated.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        if (other !is PostTagItem) return false

        return this.title == other.title
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        if (other !is PostTagItem) return false

        return this.title == other.title
    }

    override fun getChangePayload(newItem: DiffItem2): Any? {
        return null
    }

    override fun toString(): String = "PostTagItem(title=$title)"

    override fun hashCode(): Int = title.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostTagItem) return false
        if (title != other.title) return false
        return true
    }
}
