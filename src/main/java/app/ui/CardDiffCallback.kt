/*
 * Compares SkuItem3 entries for a list diff. An item is the same only if it is equal and also
 * matches value id, value index and selection. Contents compare only the label. Any other item
 * type makes the cast throw ClassCastException.
 */
package app.ui

class CardDiffCallback : ItemComparator<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as SkuItem3
        val newModel = newItem as SkuItem3
        return oldModel == newModel &&
                oldModel.valueId == newModel.valueId &&
                oldModel.valueIndex == newModel.valueIndex &&
                oldModel.isSelected == newModel.isSelected
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as SkuItem3
        val newModel = newItem as SkuItem3
        return oldModel.label == newModel.label
    }
}
