/*
 * Wraps one privacy text as a diff list item whose equality, hash and both item comparisons rest
 * on that text alone.
 */
package app.ui

data class PrivacyTextItem(
    val privacyText: String
) : DiffItem {
    /**
     * Always null, so no partial-change payload is offered for this item.
     */
    override fun getChangePayload(item: DiffItem): Any? {
        return null
    }

    override fun areItemTheSame(item: DiffItem): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: DiffItem): Boolean {
        return item == this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivacyTextItem) return false

        if (privacyText != other.privacyText) return false

        return true
    }

    override fun hashCode(): Int {
        return privacyText.hashCode()
    }

    override fun toString(): String {
        // Prints under the shorter label Item, not the class name.
        return "Item(privacyText=$privacyText)"
    }
}
