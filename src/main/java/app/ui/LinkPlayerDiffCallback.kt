/*
 * Tells a list differ how link-mic panel rows relate: players match on id plus the fields the row
 * shows, other rows on type or equality. A change in invite type, follow status, role or tags
 * makes a player a different item, so it is replaced rather than updated. getChangePayload returns
 * null, so any content change rebinds the whole row.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo

class LinkPlayerDiffCallback : ItemComparator<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem !is LinkPlayerInfo) {
            // Title rows never count as the same item; LinkMicEmptyHolder rows always do.
            return if (oldItem is TitleItem2) {
                false
            } else {
                (oldItem is LinkMicEmptyHolder) || oldItem == newItem
            }
        }
        // If oldItem is a player but newItem is not, the items are different.
        val linkPlayerInfo = newItem as? LinkPlayerInfo ?: return false
        val linkPlayerInfo2 = oldItem as LinkPlayerInfo
        return (linkPlayerInfo2.mUser.id == linkPlayerInfo.mUser.id &&
            linkPlayerInfo2.inviteType == linkPlayerInfo.inviteType &&
            linkPlayerInfo2.mUser.followInfo.followStatus == linkPlayerInfo.mUser.followInfo.followStatus &&
            linkPlayerInfo2.mRoleType == linkPlayerInfo.mRoleType &&
            linkPlayerInfo2.tagMap == linkPlayerInfo.tagMap)
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem.javaClass != newItem.javaClass) {
            return false
        }
        return (oldItem is LinkMicEmptyHolder) || oldItem == newItem
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return null
    }
}
