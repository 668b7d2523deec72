/*
 * Compares two snapshots of styled recharge list items so a list diff can tell kept, changed and
 * replaced rows apart. Identity checks pair items of the same kind and compare them by equality.
 * Content checks compare recharge items by purchase id and all other items by position. The
 * payload step reports selection, subtitle or balance changes in compact form.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

class RechargeDiffCallback(
    val oldItems: List<StyledItem>,
    val newItems: List<StyledItem>
) : DiffCallbackBase() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Items of different kinds are never the same, and each listed kind is matched by its own
     * equals, so a RechargeItem pair must match in every field.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = ListProtector.get(oldItems, oldItemPosition)
        val newItem = ListProtector.get(newItems, newItemPosition)
        if (oldItem is RechargeItem && newItem is RechargeItem) return oldItem == newItem
        if (oldItem is HintItem && newItem is HintItem) return oldItem == newItem
        if (oldItem is PopupModule && newItem is PopupModule) return oldItem == newItem
        // error items are never reported as the same
        if (oldItem is RechargeErrorEvent && newItem is RechargeErrorEvent) return false
        if (oldItem is WalletBalanceInfoData && newItem is WalletBalanceInfoData) return oldItem == newItem
        if (oldItem is CoinHeaderItem && newItem is CoinHeaderItem) return oldItem == newItem
        return false
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = ListProtector.get(oldItems, oldItemPosition)
        val newItem = ListProtector.get(newItems, newItemPosition)
        // Checking the runtime class first stops a hint item and a header item at the same index
        // from passing the position test below.
        if (oldItem::class != newItem::class) return false
        return if (oldItem is RechargeItem && newItem is RechargeItem) {
            oldItem.iapId == newItem.iapId
        } else {
            // Other items count as unchanged only when they keep their index, so a header moving
            // from position 0 to 1 reports false.
            oldItemPosition == newItemPosition
        }
    }

    /**
     * Returns a small object describing what changed, or null when none of the cases below apply.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = ListProtector.get(oldItems, oldItemPosition)
        val newItem = ListProtector.get(newItems, newItemPosition)
        if (oldItem is RechargeItem && newItem is RechargeItem) {
            if (oldItem.isSelected != newItem.isSelected) {
                return SelectionPayload(oldItem.isSelected, newItem.isSelected)
            }
        }
        // Any pair of banner guides yields the new subtitle, whether or not it differs.
        if (oldItem is StrengthenWebBannerGuideData && newItem is StrengthenWebBannerGuideData) {
            return newItem.subtitle
        }
        if (oldItem is WalletBalanceInfoData && newItem is WalletBalanceInfoData) {
            if (oldItem.diamondBalance != newItem.diamondBalance) {
                return AmountPayload(newItem.diamondBalance)
            }
        }
        return null
    }
}
