/*
 * A label unit wrapping a supplied button item; both collapse changes and switch-state changes
 * replace the item through updateItem, which swaps it in the list under the lock.
 */
package app.ui

import kotlin.jvm.internal.AwS389S0200000_30
import kotlin.jvm.internal.AwS42S0010000_30

class ItemLabelUnit(val item: ButtonItem3? = null) : BaseItemUnit<BaseItem2>(),
    SwitchListener {
    override fun createItem(): BaseItem2 {
        if (item == null) {
            throw RuntimeException("pls pass item or extends the LabelUnit")
        }
        return item
    }

    override fun setCollapsed(collapsed: Boolean) {
        updateItem(AwS42S0010000_30(10))
    }

    override fun updateState(isSelect: Boolean?, isBusiness: Boolean?) {
        updateItem(AwS389S0200000_30(isSelect, isBusiness, 60))
    }
}
