/*
 * Wraps an optional dismiss callback as a DiffItem2 entry whose identity, content and hash all
 * rest on that single callback value.
 */
package app.ui

class DMAiGroupShotBannerItem(val dismissListener: (() -> Unit)? = null) : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        // Both checks go through equals, so a diff sees the banner as unchanged only when the
        // other item holds an equal listener, or both hold null.
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DMAiGroupShotBannerItem) return false
        if (dismissListener != other.dismissListener) return false
        return true
    }

    override fun hashCode(): Int {
        return dismissListener?.hashCode() ?: 0
    }

    override fun toString(): String =
        buildString {
            append("DMAiGroupShotBannerItem(")
            append("dismissListener=")
            append(this@DMAiGroupShotBannerItem.dismissListener)
            append(")")
        }
}
