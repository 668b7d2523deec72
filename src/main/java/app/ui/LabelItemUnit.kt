/*
 * Item unit backed by an optional header item. Switch changes update that item's switch state, and
 * getItem throws when no item was given.
 */
package app.ui

class LabelItemUnit(val labelItem: HeaderCellParams?) : BaseItemUnit(), SwitchListener {

    override fun onSwitchChanged(checked: Boolean?, enabled: Boolean?) {
        updateItem { setSwitchState(checked, enabled) }
    }

    override fun getItem(): BaseItem2 {
        if (labelItem == null) throw RuntimeException("pls pass labelItem or extends the LabelUnit")
        return labelItem
    }
}
