/*
 * Wraps a favourited Playbook with its in-use flag and its first and last position flags for the
 * favourites row. isSameState compares all four fields, while isSameContent counts two entries as
 * the same item when their playbookIds match, and anything else as different.
 */
package app.ui

import webcast.data.multi_guest_play.Playbook

// 数据类：收藏的玩法
data class PlaybookFavoritesItemData(
    override val playbook: Playbook,

    val isUsing: Boolean, val isFirstPosition: Boolean,

    val isLastPosition: Boolean
) : Matcher3<Any>, PlaybookProvider {

    override fun isSameState(other: Any): Boolean {
        if (other !is PlaybookFavoritesItemData) {
            return false
        }
        return other.isUsing == isUsing && other.playbook == playbook &&
            other.isFirstPosition == isFirstPosition && other.isLastPosition == isLastPosition
    }

    override fun isSameContent(other: Any): Boolean {
        if (other !is PlaybookFavoritesItemData) {
            return false
        }
        val playbook = other.playbook
        return playbook != null && playbook.playbookId == this.playbook.playbookId
    }
}
