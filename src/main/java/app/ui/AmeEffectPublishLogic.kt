/*
 * Publishes a prepared effect draft and returns either a success result or a failure result. It
 * reads the packaged effect text from the draft's file path, builds a create-effect request, and
 * sends it with a blocking call. Any missing response or exception becomes a fallback
 * MobileEffectResponse, except cancellation. The outcome is written to the shared draft:
 * `taskState.publishResult` and bit 16 of `draft.state`. It also writes to `publishContext`. On
 * success the stored draft and file are removed, and the unpublished effect is fetched on the IO
 * dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.CreateMobileEffectRequestV3
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.Icon
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffect
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffectResponse
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.service.TemplateEffectsService
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.service.createMobileEffect
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

class AmeEffectPublishLogic(private val draft: EffectPrepareConfig) {

    /**
     * Lazy, so the service is only built when a successful publish reaches the unpublished-effect
     * fetch.
     */
    private val templateService: TemplateEffectsService by lazy { createTemplateEffectsService() }

    suspend fun publish(
        publishContext: PublishContext,
        effectId: String,
        effectRequest: EffectRequest
    ): EffectUpdateResult {
        ToolsLog.info("AmeEffectPublisher", "AmeEffectPublishLogic run")
        val uploadEffectZipPath = draft.filePath.let {
            if (it.startsWith("file://")) it.replace("file://", "") else it
        }
        // A missing file, or a null read, sends an empty string instead of aborting the publish.
        val uploadEffectZipText = if (File(uploadEffectZipPath).exists()) {
            FileDeleter.readFileContent(uploadEffectZipPath) ?: ""
        } else {
            ""
        }
        // A non-numeric `effectId` makes `toLongOrNull` send a null id.
        val request = CreateMobileEffectRequestV3(
            effectId = effectId.toLongOrNull(),
            name = effectRequest.name.truncate(25),
            icons = if (effectRequest.oneIconMode) {
                // In one-icon mode no icon list is sent, and the icon goes through `thumbIndex`
                // instead.
                null
            } else {
                // With no upload keys this yields an empty list, not null.
                draft.uploadIconKeys.takeIf { it.isNotEmpty() }
                    ?.map { Icon(it.token, it.iconType.typeVal, it.uri) } ?: emptyList()
            },
            os = "android",
            effectZipText = uploadEffectZipText,
            effectZipTextKey = draft.uploadEffectKey,
            resourceId = effectRequest.publishData?.templateResId ?: "",
            openglVersion = effectRequest.publishData?.openGLVersion ?: "",
            zipType = "advanced_mobile_effect",
            effectHintText = effectRequest.effectHintKey,
            imageIds = effectRequest.editImageEffectImgCreatorData?.iconId,
            creatorName = effectRequest.campaignId,
            sourceImageJpgText = null,
            thumbIndex = if (effectRequest.oneIconMode) {
                // This is null when there are no keys or no female-type icon.
                draft.uploadIconKeys.takeIf { it.isNotEmpty() }?.findIconItemByType(
                    EffectIconType.EFFECT_ICON_FEMALE
                )?.token
            } else null,
        )
        // Only the network call below is timed, and that duration is what lands in
        // `publishContext` and the step result.
        val startTime = System.currentTimeMillis()
        ToolsLog.info("AmeEffectPublisher", "AmeEffectPublishLogic createEffectAPI run")
        val res = try {
            val response = createMobileEffect(request, "android")?.execute()
            if (response != null) {
                // The body is returned with the raw HTTP status copied onto it, so failures can
                // report both codes.
                response.body.apply { httpStatusCode = response.raw.status }
            } else {
                // A null call or null execution is treated as a failure with HTTP code -1.
                MobileEffectResponse(-1, "resp null", 8001, "", -1)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops, instead of being reported as a
            // failed publish.
            if (e is CancellationException) {
                throw e
            }
            // An HTTP error keeps its status code, while every other exception gets -1.
            if (e is HttpResponseException) {
                MobileEffectResponse(-1, e.toString(), 8001, "", e.statusCode)
            } else {
                MobileEffectResponse(-1, e.toString(), 8001, "", -1)
            }
        }
        val duration = System.currentTimeMillis() - startTime
        publishContext.durationMillis = duration
        // A missing server id leaves the context id as an empty string.
        publishContext.effectId = res.ttepEffectId ?: ""
        ToolsLog.info("AmeEffectPublisher", "publish result,  effectId $effectId, response $res")
        // The step counts as successful only when `statusCode` is 0.
        draft.taskState.publishResult = StepResult(res.statusCode == 0, duration = duration, statusCode = res.statusCode, httpCode = res.httpStatusCode, message = res.message)
        if (res.statusCode != 0) {
            // clear the publish step bit
            draft.state = draft.state and 16.inv()
            // The report runs after the bit is cleared, so it sees the failed state.
            AmePublishReporter.reportPreUploadStep(draft, effectRequest, 16)
            return reportPublishFailure(publishContext, res)
        }
        // The local draft is deleted only after a successful create, and it is skipped if the
        // service is unavailable.
        pluggableSpi(IEffectCreatorService::class.java)?.draftService()?.deleteDraft(ServiceLocator.application, "", effectId)
        PublishReporter.reportPublish(publishContext, logPair = null)
        // Bit 16 marks the publish step done, and the report below sees it set.
        draft.state = draft.state or 16
        AmePublishReporter.reportPreUploadStep(draft, effectRequest, 16)
        FileUtils.cleanUpFile(draft.filePath)
        return PublishSuccess(
            name = effectRequest.name,
            effectId = effectId,
            iconPath = draft.iconItems,
            draftId = effectRequest.draftId,
            mobileEffect = withContext(CoroutineDispatchers.ioDispatcher) {
                // A failed fetch or a failed `checkValid` only leaves `mobileEffect` null, and the
                // publish still succeeds.
                try {
                    val response = templateService.getUnpublishedEffect(effectId)
                    response.checkValid()
                    MobileEffect(response.effect, response.moderationStatus, null, 3)
                } catch (err: Throwable) {
                    null
                }
            }
        )
    }

}
