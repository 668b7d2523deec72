/*
 * Restores AI theater state from a saved draft. restore returns early for drafts without an
 * aiTheaterModel. Otherwise it logs start and end around two steps: first the shared draft
 * service's restore step keyed by AIConfigKey, then a rewrite of the entrance info.
 * restoreAigcCreationResult rebuilds the creation result info from the generation model and serves
 * as the fallback for that shared step's errors.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCreationResultInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.common.UsageStatus
import com.ss.android.ugc.aweme.draft.model.AwemeDraft

class AiTheaterDraftRestoreHandler : DraftRestoreStep<AwemeDraft> {
    override suspend fun restore(draft: AwemeDraft) {
        val aigcModel = draft.feedModel.aigcBusinessModel.aiTheaterModel ?: return
        AiKitLogger.debug(
            traceId = aigcModel.getCreationModel().sessionModel.traceId,
            scene = AigcSceneConfigs.AI_THEATER,
            tag = "AITheaterDraftRestoreHandler",
            message = "draft restore begin",
        )

        // Because of the safe calls, a missing draft service or restore step silently skips this
        // part, but the entrance info update below still runs. Both error handlers rebuild the
        // result info from the same draft's feed model.
        CameraServices.getDraftService()
            ?.getDraftRestoreStep(
                configKey = AIConfigKey,
                creationTypeNotFoundErrorHandler = { restoreAigcCreationResult(draft.feedModel) },
                imageUrisFilledErrorHandler = { restoreAigcCreationResult(draft.feedModel) },
            )
            ?.restore(draft)

        val contextModel = aigcModel.getContextModel()
        // copy keeps all other entrance fields. This runs after the delegated restore, so its
        // values are applied last.
        contextModel.aigcEntranceInfo =
            contextModel.aigcEntranceInfo.copy(
                closeCameraWhenLogin = true,
                recallWay =
                    if (aigcModel
                            .getExtraModel()
                            .hasSetRecallWay
                    ) {
                        // A recall way the extra model marks as already set is preserved.
                        // Otherwise it becomes PROFILE_CAMEO_DRAFT.
                        contextModel.aigcEntranceInfo.recallWay
                    } else {
                        RecallWay.PROFILE_CAMEO_DRAFT
                    },
            )

        AiKitLogger.debug(
            traceId = aigcModel.getCreationModel().sessionModel.traceId,
            scene = AigcSceneConfigs.AI_THEATER,
            tag = "AITheaterDraftRestoreHandler",
            message = "draft restore done",
        )
    }

    companion object {
        /**
         * Lives in the companion so the restore lambdas above can call it without an instance. It
         * is a no-op when the model has no aiTheaterModel.
         */
        fun restoreAigcCreationResult(model: CreativeModel) {
            val aigcModel = model.aigcBusinessModel.aiTheaterModel ?: return
            val genModel =
                aigcModel
                    .getCreationModel()
                    .generationModel
            // Only SUCCESS_APPLY counts as success; every other status is treated as a failure.
            val success = genModel.status == UsageStatus.SUCCESS_APPLY
            val contextModel = aigcModel.getContextModel()
            AiKitLogger.debug(
                traceId = aigcModel.getCreationModel().sessionModel.traceId,
                scene = AigcSceneConfigs.AI_THEATER,
                tag = "AITheaterDraftRestoreHandler",
                message = "draft restore aigc info: $success, ${genModel.errorCode}",
            )
            // Arguments are positional. With status SUCCESS_APPLY the result is (true, null,
            // duration, extra). With another status and errorCode 5 it is (false, "5", duration,
            // extra).
            contextModel.aigcCreationResultInfo = AIGCCreationResultInfo(
                success,
                if (success) {
                    null
                } else {
                    genModel.errorCode.toString()
                },
                genModel.getDurationMs(),
                genModel.getExtraInfo(),
            )
        }
    }
}
