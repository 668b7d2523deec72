/*
 * Tells a diff which tag rows persist and which changed between the old and new lists that
 * updateTags builds. Any two entries of the same runtime class count as the same item. Content is
 * compared on tag type and translated name, and on selection for wrapped items.
 */
package app.ui

import webcast.data.multi_guest_play.PlaybookTagInfo

/**
 * DiffUtil.Callback for comparing PlaybookTagInfoItem and PlaybookTagInfo
 */
class PlaybookTagInfoDiffCallback(
    val oldItems: ItemArrayList<Any?>,
    val newItems: ItemArrayList<Any?>,
) : DiffCallbackBase2() {

    override fun getNewListSize(): Int =
        newItems.size

    override fun getOldListSize(): Int =
        oldItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Positions past the end of either list count as different instead of throwing.
        if (oldItemPosition >= oldItems.size || newItemPosition >= newItems.size) {
            return false
        }

        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        if (oldItem is PlaybookTagInfoItem && newItem is PlaybookTagInfoItem) {
            val oldTag = oldItem.playbookTagInfo
            val newTag = newItem.playbookTagInfo
            return oldTag.tagType == newTag.tagType && 
                   oldTag.tagTranslatedName == newTag.tagTranslatedName &&
                   oldItem.isSelected == newItem.isSelected
        }

        if (oldItem is PlaybookTagInfo && newItem is PlaybookTagInfo) {
            return oldItem.tagType == newItem.tagType && 
                   oldItem.tagTranslatedName == newItem.tagTranslatedName
        }

        return false
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldItemPosition >= oldItems.size || newItemPosition >= newItems.size) {
            return false
        }

        // Only the class is compared, so a renamed or reselected tag is reported as a change in
        // place, not as a removal and an insert.
        return oldItems[oldItemPosition]!!.javaClass == newItems[newItemPosition]!!.javaClass
    }
}
