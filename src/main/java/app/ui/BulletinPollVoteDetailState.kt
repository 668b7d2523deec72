package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPollVoteDetailResponse

/**
 * 投票详情页状态，含加载状态与接口返回。
 */
data class BulletinPollVoteDetailState(
    /** 加载状态。 */
    val loadState: LoadState = LoadState.LOADING,
    /** 接口返回；无数据时为 null。 */
    val response: BulletinPollVoteDetailResponse? = null,
) : ViewState
