/*
 * Serves as the base for a live-notice entry in the inbox skylight list. Subclasses supply the
 * notice and whether it is visible, and the shared members take the item's identity, filter uid
 * and priority from the notice's user and priority. The item reports itself as the LIVE business
 * type and uses -1 for re-rank. Diffing treats any two live-notice items as the same slot and
 * reports them as unchanged, so content comparison rests on equality alone.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.response.InboxLiveNotice

abstract class InboxLiveNoticeItem : DiffItem, RecyclerItem, SkylightRankable, SkylightCondition,
    StoryCellItem, PrioritizedItem3 {
    @JvmField
    var rankState: Int = 0

    @JvmField
    var rankIndex: Int = -1

    final override val reRankSequence: Int
        get() = -1

    abstract fun liveNotice(): InboxLiveNotice?

    abstract fun isNoticeVisible(): Boolean

    final override fun biz(): ItemBiz {
        return SkylightType.LIVE
    }

    final override fun getReRankType(): Int? {
        return -1
    }

    final override fun getChangePayload(item: DiffItem?): Any? {
        return null
    }

    final override val uid: String
        get() = UserInfoHelper2.getUserId(this)
    final override val isUnfollow: Boolean
        get() = UserInfoHelper2.isUnfollow(this)

    final override fun itemUniqueId(): String {
        // Returns an empty string when the notice, its user or the uid is missing, so every live
        // item without a uid shares the same id.
        val liveNotice = liveNotice()
        if (liveNotice != null) {
            val user = liveNotice.user
            if (user != null) {
                val uid = user.uid
                if (uid != null) {
                    return uid
                }
            }
        }
        return ""
    }

    override fun areContentsTheSame(item: DiffItem?): Boolean {
        return item == this
    }

    override fun areItemTheSame(item: DiffItem?): Boolean {
        return item is InboxLiveNoticeItem
    }

    final override fun getItemFilterUid(filterKey: String?): String {
        val liveNotice = liveNotice()
        if (liveNotice != null) {
            val user = liveNotice.user
            if (user != null) {
                val uid = user.uid
                if (uid != null) {
                    return uid
                }
            }
        }
        return ""
    }

    final override fun getItemPriority(index: Int): Int {
        val liveNotice = liveNotice()
        // A missing notice, or a null priority, yields 100000.
        return liveNotice?.priority ?: 100000
    }

    final override fun isItemChanged(item: DiffItem?): ItemChangeResult {
        // Any non-live item counts as a change tagged "unknown". Two live items never count as
        // changed here.
        if (item !is InboxLiveNoticeItem) {
            return ItemChanges.success("unknown")
        }
        return ItemChanges.unchanged()
    }

    final override fun setRankState(state: Int) {
        this.rankState = state
    }

    companion object {
        @JvmStatic
        fun isNoticeRankEnabled(): Boolean {
            // Ranking is on only when the setting value is exactly 1.
            return TundraSetting.setting.value == 1
        }
    }
}
