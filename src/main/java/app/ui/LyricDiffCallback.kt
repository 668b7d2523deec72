/*
 * Compares lyric effect wrappers for the adapter's differ: items match by equality, and contents
 * match by resourceId.
 */
package app.ui

object LyricDiffCallback : ItemComparator<LyricEffectDataWrapper>() {
    override fun areItemsTheSame(oldItem: LyricEffectDataWrapper, newItem: LyricEffectDataWrapper): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: LyricEffectDataWrapper, newItem: LyricEffectDataWrapper): Boolean {
        return oldItem.resData.resourceId == newItem.resData.resourceId
    }
}
