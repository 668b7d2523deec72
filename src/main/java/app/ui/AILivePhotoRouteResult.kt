package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft

/**
 * 图生视频路由结果
 */
data class AILivePhotoRouteResult(
    val targetPage: AIGCTargetPage = AIGCTargetPage.MIDDLE_PAGE,
    val isFromCrashRestoreDraft: Boolean = false,
    val draft: AwemeDraft? = null,
    /**
     * 详情页的 awemeId
     */
    val awemeId: String? = null,
    /** 是否为不同设备 */
    val differentDevice: Boolean = false,
    /** 是否为普通发作品 */
    val normalPost: Boolean = false,
) {

}
