/*
 * Runs draft and effect operations for a failed-review page as suspend calls that return a Result
 * instead of throwing. Each call looks up the draft service afresh through the companion's
 * getDraftService. Missing inputs fail early, before any work moves to Dispatchers.IO. Deleting
 * and updating a draft hand the work to action objects built from this repo, the service and the
 * draft id. deleteEffect and findCorrespondingDraft work directly from initData's effect id.
 * Exceptions raised on the IO dispatcher come back as failures.
 */
package app.ui

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.model.effect.FailedReviewPageInitData
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffectResponse
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.service.deleteMobileEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * initData may be null; deleteEffect and findCorrespondingDraft then fail at once, while the draft
 * methods do not check it.
 */
class FailedReviewViewModelRepo(
    val initData: FailedReviewPageInitData?
) {

    /**
     * Fails with ReviewDraftException when there is no draft service or no non-empty draftId,
     * without switching dispatchers.
     */
    suspend fun deleteDraft2(input: RepoDeleteDraftInput): Result<Unit> {
        val draftService =
            getDraftService() ?: return Result.failure(ReviewDraftException("draftService null."))
        val draftId = input.draftId
        if (draftId.isNullOrEmpty()) {
            return Result.failure(ReviewDraftException("draftId null."))
        }
        // withContext yields the action's own Result, so runCatching produces a nested Result;
        // getOrElse unwraps it and turns a thrown exception into a failure.
        val res = runCatching {
            withContext(
                Dispatchers.IO,
                DeleteDraftAction(
                    draftService = draftService,
                    repo = this@FailedReviewViewModelRepo,
                    draftId = draftId
                )
            )
        }.getOrElse { Result.failure(it) }
        EffectLogger.log("FailedReviewViewModelRepo", "deleteDraft(), return $res")
        return res
    }

    /**
     * Deletes the effect named by initData.effectId; a null initData fails before switching to IO.
     */
    suspend fun deleteEffect(): Result<MobileEffectResponse> {
        if (initData == null) {
            return Result.failure(ReviewDraftException("initData null."))
        }
        // The source comes from initData only while TtehProfileReviewEffect is enabled; otherwise
        // the fixed value 102 is passed.
        val tehInitSource = if (TtehProfileReviewEffect.isTtehProfileReviewEffectEnabled()) {
            initData.effectSource
        } else {
            102
        }
        // runCatching alone suffices here because deleteMobileEffect returns the response itself,
        // not a Result.
        val res = runCatching {
            withContext(Dispatchers.IO) {
                TraceLogger.begin("FailedReviewViewModelRepo@7b24.deleteEffect\$result\$1\$mobileEffectResponse\$1")
                val deleteMobileEffect =
                    deleteMobileEffect(initData.effectId, tehInitSource)
                TraceLogger.end("FailedReviewViewModelRepo@7b24.deleteEffect\$result\$1\$mobileEffectResponse\$1")
                return@withContext deleteMobileEffect
            }
        }
        EffectLogger.log("FailedReviewViewModelRepo", "deleteEffect(), return $res")
        return res
    }

    /**
     * Finds the draft whose effectId equals initData.effectId and reads its template ids from the
     * draft's JSON.
     */
    suspend fun findCorrespondingDraft(): Result<CorrespondingDraftData> {
        val draftService = getDraftService()
        if (initData == null || draftService == null) {
            return Result.failure(Throwable("initData or draftService null."))
        }
        return runCatching {
            withContext(Dispatchers.IO) {
                TraceLogger.begin("FailedReviewViewModelRepo@7b24.findCorrespondingDraft\$2\$1")
                val drafts = draftService.listDrafts(ServiceLocator30.draftType)
                // find keeps the first matching draft; later drafts with the same effect id are
                // ignored.
                val matchedDraftInfo = drafts.find { it.effectId == initData.effectId }
                // A match with an empty draftId counts as no match and yields a failure.
                val res = if (matchedDraftInfo != null && matchedDraftInfo.draftId.isNotEmpty()) {
                    val jsonObject = draftService.toJsonObject(matchedDraftInfo)
                    val ameExtra = jsonObject?.let { JSONObjectProtectorUtils.getJSONObject(it, "AME_extra") }
                    val creation = ameExtra?.let { JSONObjectProtectorUtils.getJSONObject(it, "creation") }
                    // A missing JSON level leaves both ids as empty strings, and the result is
                    // still a success; ame_template_id is stored as templateInteractionId.
                    val allEffectsList = creation?.optString("ame_template_id") ?: ""
                    val templateId = creation?.optString("template_resource_id") ?: ""
                    Result.success(
                        CorrespondingDraftData(
                            draftInfo = matchedDraftInfo,
                            templateInteractionId = allEffectsList,
                            templateId = templateId
                        )
                    )
                } else {
                    Result.failure(ReviewDraftException("cannot get corresponding draft."))
                }
                TraceLogger.end("FailedReviewViewModelRepo@7b24.findCorrespondingDraft\$2\$1")
                res
            }
        }.getOrElse { Result.failure(it) }
    }

    /**
     * Mirrors deleteDraft2 with the same early failures and Result unwrapping, and also hands
     * params to UpdateDraftAction.
     */
    suspend fun updateDraft2(params: UpdateDraftParams): Result<Unit> {
        val draftService =
            getDraftService() ?: return Result.failure(ReviewDraftException("draftService null."))
        val draftId = params.draftId
        if (draftId.isNullOrEmpty()) {
            return Result.failure(ReviewDraftException("draftId null."))
        }
        val res = runCatching {
            withContext(
                Dispatchers.IO,
                UpdateDraftAction(
                    draftService = draftService,
                    repo = this@FailedReviewViewModelRepo,
                    draftId = draftId,
                    params = params
                )
            )
        }.getOrElse { Result.failure(it) }
        EffectLogger.log("FailedReviewViewModelRepo", "updateDraft(), return $res")
        return res
    }

    companion object {
        /**
         * Returns null when pluggableSpi yields no creator service or that service gives no draft
         * service; the callers turn null into a failure Result.
         */
        fun getDraftService(): DraftService3? {
            return pluggableSpi(IEffectCreatorService::class.java)?.draftService()
        }
    }
}
