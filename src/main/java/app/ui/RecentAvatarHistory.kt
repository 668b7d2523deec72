/*
 * Moves a chosen avatar to the front of the shared recent list. Entries with the same influencerId
 * are dropped first and the list is trimmed to make room, then only the new item is marked
 * selected.
 */
package app.ui

object RecentAvatarHistory {

    @JvmStatic
    fun addRecentItem(newItem: AvatarItem3) {
        val recentItems = MoreAvatarSheet.recentItems

        ListUtils8.removeMatching(
            recentItems,
            { item: AvatarItem3 -> item.influencerId == newItem.influencerId },
            true
        )

        // Keep at most five recent entries
        if (recentItems.size >= 5) {
            recentItems.removeLast()
        }

        for (item in recentItems) {
            item.selected = false
        }

        newItem.selected = true
        MoreAvatarSheet.recentItems.addFirst(newItem)
    }
}
