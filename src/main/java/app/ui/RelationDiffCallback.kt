/*
 * Tells the list diff whether two relation rows are the same item and whether their contents
 * changed. Titles and status items match by type and user rows by type plus user; rows of
 * different kinds never match.
 */
package app.ui

class RelationDiffCallback : ItemComparator<DiffItem>() {
    override fun areItemsTheSame(oldItem: DiffItem, newItem: DiffItem): Boolean {
        if (oldItem is RelationTitle && newItem is RelationTitle) {
            return oldItem.type == newItem.type
        }
        if (oldItem is UserListItem && newItem is UserListItem) {
            return oldItem.type == newItem.type && oldItem.user == newItem.user
        }
        return if (oldItem !is RelationStatusItem || newItem !is RelationStatusItem) {
            false
        } else {
            oldItem.type == newItem.type
        }
    }

    override fun areContentsTheSame(oldItem: DiffItem, newItem: DiffItem): Boolean {
        if (oldItem is RelationTitle && newItem is RelationTitle) {
            return oldItem.type == newItem.type
        }
        if (oldItem is UserListItem && newItem is UserListItem) {
            // Contents of user rows compare only the uid, while identity compares the whole user
            // object.
            return oldItem.type == newItem.type && oldItem.user.uid == newItem.user.uid
        }
        return if (oldItem !is RelationStatusItem || newItem !is RelationStatusItem) {
            false
        } else {
            oldItem.type == newItem.type
        }
    }
}
