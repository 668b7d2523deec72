/*
 * Wraps a MutualUser for list diffing. Two items count as the same when their uids match, and as
 * having the same contents when uid, nickname, username and avatarThumb all match. No change
 * payload is given.
 */
package app.ui

import com.ss.android.ugc.aweme.friends.model.MutualUser

class MutualUserItem(private val mutualUser: MutualUser) : DiffItem2 {
    override fun getChangePayload(item: DiffItem2): Any? = null

    override fun areContentsTheSame(item: DiffItem2): Boolean {
        // An item of any other type is never equal to this one.
        val other = item as? MutualUserItem ?: return false
        return other.mutualUser != null && other.mutualUser.uid == mutualUser.uid && other.mutualUser.nickname == mutualUser.nickname && other.mutualUser.username == mutualUser.username && other.mutualUser.avatarThumb == mutualUser.avatarThumb
    }

    override fun areItemTheSame(item: DiffItem2): Boolean {
        return item is MutualUserItem && item.mutualUser != null && item.mutualUser.uid == mutualUser.uid
    }

}
