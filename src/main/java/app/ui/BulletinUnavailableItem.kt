package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.profile.model.User

/**
 * 群公告——不可用占位条目。
 */
data class BulletinUnavailableItem(
    override val id: Long?,
    override val status: Int,
    override val bulletinContentType: BulletinItemType,
    override val creatorTime: Long,
    override val updateTime: Long?,
    override val isFirstInSequence: Boolean,
    override val isLastInSequence: Boolean,
    override val paddingBottom: Int,
    override val publishUser: User?,
) : BulletinBaseItem(
    bulletinContentType = bulletinContentType,
    bulletinItemContentType = BulletinContentType.CONTENT,
    viewCount = 0,
    hasSend = true,
    creatorTime = creatorTime,
    updateTime = updateTime,
    id = id,
    isFirstInSequence = isFirstInSequence,
    isLastInSequence = isLastInSequence,
    needShowViewCount = false,
    paddingBottom = paddingBottom,
    publishUser = publishUser,
    hasRead = false,
    status = status,
    isUnavailable = true
)
