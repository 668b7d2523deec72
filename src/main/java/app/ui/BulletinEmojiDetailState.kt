package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinEmojiTab

/**
 * 表情详情页状态。
 */
data class BulletinEmojiDetailState(
    /** 加载状态。 */
    val loadState: LoadState = LoadState.LOADING,
    /** 表情 tab 列表。 */
    val bulletinEmojiList: List<BulletinEmojiTab> = emptyList(),
    /** 首选落点表情；可为 null。 */
    val landingEmoji: String? = null,
    /** 被删除的 tab 及其索引；可为 null。 */
    val deletedEmojiTab: IndexedValue<BulletinEmojiTab>? = null,
) : ViewState
