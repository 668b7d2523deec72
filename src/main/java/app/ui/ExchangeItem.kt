/*
 * Immutable list entry for a diamond exchange option in a diff-based list. Identity is the iapId,
 * and content is the count, price and selection. When the selection flag differs, a payload is
 * produced so that only the selection state needs rebinding.
 */
package app.ui

data class ExchangeItem(
    val iapId: String,
    val diamondCount: Long,
    val price: String,
    val selected: Boolean
) : SelectableItem {

    override fun select(): ExchangeItem = copy(selected = false)

    override fun highlight(): ExchangeItem = copy(selected = true)

    override fun isSelected(): Boolean = selected

    /**
     * iapId is left out here because areItemTheSame already compares it.
     */
    override fun areContentsTheSame(other: DiffItem): Boolean {
        if (other is ExchangeItem && other.diamondCount == this.diamondCount && other.price == this.price && other.selected == this.selected) {
            return true
        }
        return false
    }

    override fun areItemTheSame(other: DiffItem): Boolean = other is ExchangeItem && other.iapId == this.iapId

    override fun getChangePayload(other: DiffItem): Any? {
        return if (other is ExchangeItem && other.selected != this.selected) {
            SelectStateChangeDiff(other.selected)
        } else {
            null
        }
    }
}
