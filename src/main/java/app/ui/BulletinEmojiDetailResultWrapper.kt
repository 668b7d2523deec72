package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinEmojiViewDetailResponse

/**
 * 表情详情请求结果：加载状态与返回数据。
 */
data class BulletinEmojiDetailResultWrapper(
    /** 加载状态。 */
    val status: LoadState,
    /** 接口返回；可为 null。 */
    val data: BulletinEmojiViewDetailResponse?,
)
