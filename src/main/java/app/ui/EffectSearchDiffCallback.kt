/*
 * Tells a list differ how two snapshots of effect items line up: identity is model plus origin
 * index, unchanged content is resource id alone.
 */
package app.ui

class EffectSearchDiffCallback(
    val oldList: List<EffectItem>,
    val newList: List<EffectItem>,
) : DiffCallbackBase() {

    override fun getOldListSize(): Int = oldList.size

    /**
     * Out-of-range positions read as null on both sides, so two missing items count as the same.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList.getOrNull(oldItemPosition)?.model == newList.getOrNull(newItemPosition)?.model &&
            oldList.getOrNull(oldItemPosition)?.originIndex == newList.getOrNull(newItemPosition)?.originIndex

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList.getOrNull(oldItemPosition)?.model?.resId == newList.getOrNull(newItemPosition)?.model?.resId

    override fun getNewListSize(): Int = newList.size
}
