/*
 * Finds the user item for an adapter position in the follow chunk and records its index on that
 * item. It runs a per-user request at most once for each load state, then notifies the adapter.
 * Positions outside the follow chunk change nothing.
 */
package app.ui

import Y.ItemRunnable
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.profile.business.ur.following.ui.assem.FollowingListAssem

// 找到关注分块中对应位置的用户项，记录其位置并对未请求过的用户执行一次请求
class FollowingItemBinder(@JvmField val assem: FollowingListAssem) : ItemBinder4 {
    override fun bindItem(i: Int, loadState: ItemLoadState) {
        // Running start position of the current chunk. Example: chunk sizes 3 then 5, with the
        // follow chunk second, give offset 3 for i = 4 and so index 1.
        var chunkOffset = 0
        for (chunk in assem.listView.allChunks) {
            // A non-follow chunk, or a follow chunk that does not cover i, only moves the offset
            // forward. Once i lies before the offset, no later chunk can match, so nothing is
            // bound.
            if (chunk != assem.followChunk || chunkOffset > i || i >= chunkOffset + chunk.items.size) {
                chunkOffset += chunk.items.size
                continue
            }

            val index = i - chunkOffset
            if (index >= 0) {
                val item = ListProtector.get(assem.listView.listItems, index)
                val userItem = item as? UserListItem
                if (userItem != null) {
                    userItem.index = index
                }

                if (userItem != null) {
                    if (userItem.relation == 0) {
                        val user: User = userItem.user
                        val uid: String? = user.uid
                        val runnable = ItemRunnable(index, user, assem, 10)
                        // requestedUids stops repeats: a uid already recorded skips the runnable,
                        // so each user is requested once per load state.
                        if (!loadState.requestedUids.contains(uid)) {
                            loadState.requestedUids.add(uid)
                            runnable.run()
                        }
                    }
                    (assem.adapterLazy.value as FollowingListAdapter?)?.onHide()
                }
                return
            }
            break
        }
    }
}
