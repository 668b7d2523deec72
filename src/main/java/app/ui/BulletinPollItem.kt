/*
 * Models one poll entry in a bulletin list. It carries a BulletinPoll beside the shared bulletin
 * fields, which are passed up to BulletinBaseItem with the item content type fixed to CONTENT. Its
 * helpers read the poll through non-null accessors to give a compact vote count, a local expiry
 * check and whether any option is voted. Its two change checks compare it with another item and
 * separate poll-data changes from actionType changes.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItemBottomStruct
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPoll
import com.ss.android.ugc.aweme.profile.model.User
import java.util.concurrent.TimeUnit

/**
 * 群公告——投票条目。
 *
 * 语义：
 * - 继承 BulletinBaseItem，承载 (1) contentType=CONTENT 标记 (2) 投票 bulletin 自己的 poll 数据
 * - 内嵌便宜方法如 getVoteCountText / isPollExpired / hasVoted
 */
data class BulletinPollItem(
    val poll: BulletinPoll,
    override val id: Long? = null,
    override val creatorTime: Long,
    override val updateTime: Long?,
    override val bulletinContentType: BulletinItemType,
    override var viewCount: Int,
    override val hasSend: Boolean,
    override val status: Int = 0,
    override val eventMap: Map<String, String> = emptyMap(),
    override val isFirstInSequence: Boolean,
    override val isLastInSequence: Boolean,
    override val needShowViewCount: Boolean,
    override val groupMaxViewCount: Int,
    override val paddingBottom: Int,
    override val publishUser: User?,
    override val hasRead: Boolean = false,
    override val bottomStruct: BulletinItemBottomStruct? = null,
    val actionType: Int = BulletinUpdateType.UPDATE.ordinal,
    var truncatedCount: Int,
    override val publishFrom: String? = null
) : BulletinBaseItem(
    bulletinContentType = bulletinContentType,
    bulletinItemContentType = BulletinContentType.CONTENT,
    viewCount = viewCount,
    hasSend = hasSend,
    creatorTime = creatorTime,
    updateTime = updateTime,
    id = id,
    status = status,
    eventMap = eventMap,
    isFirstInSequence = isFirstInSequence,
    isLastInSequence = isLastInSequence,
    paddingBottom = paddingBottom,
    publishUser = publishUser,
    hasRead = hasRead,
    publishFrom = publishFrom
) {
    companion object{
      const val DEFAULT_VALUE = 0
    }
    override fun canShowEmojiPanel(): Boolean {
        // The panel is allowed only when the base class allows it and pollExpired is exactly true,
        // so a null flag counts as false.
        return super.canShowEmojiPanel() && this.poll.pollExpired == true
    }

    /** 紧凑格式的投票总数文本 */
    fun getVoteCountText(): String {
        val count = poll.nonNullTotalVoteCount
        val options = NumberFormatOptions(numberFormatStyle = NumberFormatStyle.COMPACT)
        // The COMPACT style gives a short form of the total instead of its full digits.
        return NumberFormatUtils.formatNumber(count, options).toString()
    }

    /** 投票是否已过截止时间（本地计算）。*/
    fun isPollExpired(): Boolean {
        val createTimeMillis: Long = creatorTime
        val durationMillis: Long = poll.nonNullDuration.toLong() // 单位为天
        // Example: a duration of 3 adds TimeUnit.DAYS.toMillis(3) = 259,200,000 ms to creatorTime,
        // and creatorTime is compared as epoch milliseconds.
        val expirationTime: Long = createTimeMillis + TimeUnit.DAYS.toMillis(durationMillis)
        // The comparison is strict, so the poll still counts as open at the exact expiry
        // millisecond; the result also depends on the device clock.
        val ret = expirationTime < System.currentTimeMillis()
        return ret
    }

    /** 是否已有选项被投票 */
    fun hasVoted(): Boolean {
        // Only options whose isVoted is exactly true count, so an empty option list gives false.
        return poll.nonNullOptions.any { it.isVoted == true }
    }

    override fun isExtraChanged(item: BulletinBaseItem): Boolean {
        // An item of any other type is never reported as changed.
        val changed = item is BulletinPollItem && (
            poll.title != item.poll.title ||
                poll.pollId != item.poll.pollId ||
                poll.duration != item.poll.duration ||
                poll.options != item.poll.options ||
                poll.totalVoteCount != item.poll.totalVoteCount)
        return changed
    }

    override fun isContentChanged(item: BulletinBaseItem): Boolean {
        val bl = this.isExtraChanged(item)
        // Poll-data changes return false here, so both checks never report true for the same pair.
        if (bl) {
          return false
        }
        val ret = item is BulletinPollItem && this.actionType != item.actionType
        return ret
    }
}
