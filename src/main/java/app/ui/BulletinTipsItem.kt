package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem

/**
 * 公告——提示文本条目。
 */
data class BulletinTipsItem(
    val itemTips: String,
    override val paddingBottom: Int,
) : BulletinBaseItem(
    bulletinContentType = BulletinItemType.NONE,
    bulletinItemContentType = BulletinContentType.TIPS,
    viewCount = 0,
    hasSend = true,
    creatorTime = 0,
    updateTime = 0,
    isFirstInSequence = false,
    isLastInSequence = false,
    needShowViewCount = false,
    paddingBottom = paddingBottom,
    publishUser = null,
    hasRead = false,
    isUnavailable = true,
)
