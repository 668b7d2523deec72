/*
 * Describes one add-on SKU entry with its type, selection state, order, optional quantity and
 * last-item flag, compared by value across all six fields.
 */
package app.ui

class AddonItem(
    val skuInfo: SkuInfoVO,
    val type: Int,
    val selected: Boolean,
    val itemOrder: Int,
    val quantity: Int?,
    val isLastItem: Boolean?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddonItem) return false

        if (skuInfo != other.skuInfo) return false
        if (type != other.type) return false
        if (selected != other.selected) return false
        if (itemOrder != other.itemOrder) return false
        if (quantity != other.quantity) return false
        if (isLastItem != other.isLastItem) return false

        return true
    }

    override fun hashCode(): Int {
        var result = skuInfo.hashCode()
        // Int fields are added directly, since an Int's hash is its own value.
        result = 31 * result + type
        result = 31 * result + selected.hashCode()
        result = 31 * result + itemOrder
        // A null quantity or a null last-item flag adds 0 to the hash.
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + (isLastItem?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddonItemVO(skuInfo=$skuInfo, type=$type, selected=$selected, itemOrder=$itemOrder, quantity=$quantity, isLastItem=$isLastItem)"
    }
}
