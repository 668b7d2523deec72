/*
 * Implements two creation callbacks. restoreCameoDraft builds a data source from the draft and the
 * creative model's theater model, then reports a draft-stage create-button result.
 * showInviteDmCard opens the theater profile entrance from the "chat" entry through a service
 * looked up at call time.
 */
package app.ui

import com.ss.android.ugc.aweme.aikit.api.common.AIGCDraft
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService

/**
 * 草稿相关回调实现。
 */
class AITheaterDraftRestorer : AigcCreationCallback {
    /**
     * 恢复 Cameo 草稿时触发。
     *
     * taskId 校验通过后，基于草稿上下文构建数据源并上报。
     */
    override fun restoreCameoDraft(
        creativeModel: CreativeModel?,
        cameos: String?,
        draft: AIGCDraft
    ) {
        val cameoDraft = draft.cameoDraft
        // The task id is null when the draft has no cameo draft. If consumeFirstResult returns
        // false, nothing is built or reported.
        if (!AIGCMobKeva.consumeFirstResult(null, cameoDraft?.taskId)) {
            return
        }
        val contextModel = AigcDataSourceFactory.create(
            draft.toContextModel(),
            creativeModel?.aigcBusinessModel?.aiTheaterModel
        )
        AIGCMobEventReporter.reportCreateButtonResult(
            CreateFlowStage.DRAFT,
            contextModel
        ) { }
    }

    /**
     * 以 "chat" 入口调用 AI 剧场 Profile 服务。
     */
    override fun showInviteDmCard(
        userId: String?,
        secUserId: String?
    ) {
        val aiTheaterService = pluggableSpi(AITheaterProfileService::class.java)
        // If the service or its UI delegate is missing, nothing is shown and no error is raised.
        aiTheaterService?.theaterUiDelegate?.showEntrance(
            0,
            "chat",
            null,
            null,
            userId,
            secUserId,
            null,
            null
        )
    }
}
