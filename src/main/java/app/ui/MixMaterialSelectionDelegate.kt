/*
 * Tracks the bound material list and forwards list changes, insertions and selections to the
 * earliest-selected target.
 */
package app.ui

import com.bytedance.als.g0

class MixMaterialSelectionDelegate(
    component: MixEditingMaterialComponent2,
    stateHolder: g0
) : MaterialListListener {

    /**
     * Set only by onItemsBound. Until then firstSelectedItem is null and every forwarded callback
     * does nothing.
     */
    var items: List<PreloadTarget<MixEditingMaterialItem>>? = null

    init {
        // Registers a callback with component so that state-driven list updates reach the same
        // target as onListChanged.
        stateHolder.LIZ(component) {
            firstSelectedItem?.onListUpdated(it)
        }
    }

    override fun onListChanged(it: List<PreloadTarget<MixEditingMaterialItem>>) {
        firstSelectedItem?.onListUpdated(it)
    }

    override fun onItemInserted(list: List<PreloadTarget<MixEditingMaterialItem>>, position: Int) {
        firstSelectedItem?.onItemInserted(list, position)
    }

    override fun onItemSelected(list: List<PreloadTarget<MixEditingMaterialItem>>, position: Int, item: MixEditingMaterialItem?) {
        firstSelectedItem?.onItemSelected(list, position, item)
    }

    override fun onItemsBound(list: List<PreloadTarget<MixEditingMaterialItem>>) {
        items = list
    }

    /**
     * Keeps the selected targets, sorts them ascending by selectTime and then lastSelectTime, and
     * takes the first. With select times 5 and 3, the target with 3 is chosen.
     */
    val firstSelectedItem: PreloadTarget<MixEditingMaterialItem>?
        get() = items?.filter(PreloadTarget<MixEditingMaterialItem>::isSelected)
            ?.sortedWith(compareBy(PreloadTarget<MixEditingMaterialItem>::selectTime, PreloadTarget<MixEditingMaterialItem>::lastSelectTime))
            ?.firstOrNull()

}
