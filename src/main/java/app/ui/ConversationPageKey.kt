package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.feature.notice.NoticeFeature
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType

/**
 * 会话列表的 key
 */
data class ConversationPageKey(
    override val bizId: ImBizType = ImBizType.TIKTOK_SOCIAL_IM,
    val enterFrom: String = "notification_page",
    val tabType: FilterTabType,
    val filterTypes: Set<FilterOption2>,
    val inboxMode: InboxType = NoticeFeature.getInstance()?.inboxType ?: InboxType.PERSONAL_INBOX,
    val createdTimestamp: Long,
) : ChatPageContext
