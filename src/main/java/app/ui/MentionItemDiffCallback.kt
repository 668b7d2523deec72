/*
 * Compares MentionItemData rows for a list differ. Both arguments are cast unchecked, so passing
 * any other type throws ClassCastException.
 */
package app.ui

class MentionItemDiffCallback : ItemComparator() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldItemData = oldItem as MentionItemData
        val newItemData = newItem as MentionItemData
        return oldItemData.isSelected == newItemData.isSelected
                && oldItemData.totalMemberSize == newItemData.totalMemberSize
                && oldItemData.shouldDisplayAlias == newItemData.shouldDisplayAlias
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldItemData = oldItem as MentionItemData
        val newItemData = newItem as MentionItemData
        // Contents match on the user's uid and the alias flag only; other IMUser fields are not
        // compared.
        return oldItemData.user.uid == newItemData.user.uid
                && oldItemData.shouldDisplayAlias == newItemData.shouldDisplayAlias
    }
}
