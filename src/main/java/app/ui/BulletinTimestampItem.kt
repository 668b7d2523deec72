package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem

/**
 * 群公告——时间戳分隔条目。
 */
data class BulletinTimeStampItem(
    override val creatorTime: Long,
    override val updateTime: Long?,
    override val paddingBottom: Int,
    val formattedTimestamp: String,
) : BulletinBaseItem(
    bulletinContentType = BulletinItemType.NONE,
    bulletinItemContentType = BulletinContentType.TIMESTAMP,
    viewCount = 0,
    hasSend = true,
    creatorTime = creatorTime,
    updateTime = updateTime,
    isFirstInSequence = false,
    isLastInSequence = false,
    needShowViewCount = false,
    paddingBottom = 0,
    publishUser = null,
    hasRead = false,
    isUnavailable = true,
)
