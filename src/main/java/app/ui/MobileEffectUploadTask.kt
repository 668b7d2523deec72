/*
 * Uploads the mobile effects and effect drafts used in a video as one publish task. uploadEffects
 * reads the edit model and auth key config from the task context and keeps only exported effects
 * whose ids appear in the video's sticker list. It then starts draft uploads and, when both upload
 * configs exist, effect uploads on one IO coroutine scope. The stored callback reports success,
 * either at once or from the effect upload. onCancel cancels that shared scope, which stops both
 * kinds of upload.
 */
package app.ui

import android.os.Looper
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.creative.model.UploadableDraftEffect
import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.effectcreator.models.EffectPackageDataWrapper
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.publish.model.UploadAuthKeyConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MobileEffectUploadTask : PublishTask2() {

    override fun getTaskType() = TaskType10.MOBILE_EFFECT_UPLOAD
    val uploader = DraftEffectUploader()
    val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO) }
    var callback: TaskCallback3? = null

    override fun uploadEffects(result: TaskContext3, callback: TaskCallback3) {
        // Kept in a field so that code outside this call can still reach the caller's callback.
        this.callback = callback
        (result.items.find { it is EditModelContainer } as EditModelContainer).editModel.let { model ->

            val mobileEffectsModel2 = model.creativeModel.mobileEffectsModel2
            // The comma-separated sticker ids become a set, so "a,b,a" gives {"a","b"}.
            val effectIdsInVideo = (model.stickerID ?: "").split(",").toSet()
            val allMobileEffectFromEditToCreation = mobileEffectsModel2.exportedEffects.filter {
                effectIdsInVideo.contains(it.effectId)
            }
            // When the flag is on, only effects with enableMETSubmission are sent for posting.
            // Drafts are still built from the full matched list on the next line.
            val allMobileEffects =
                if (UpdateEffectFlags.enabledFlag) {
                    val mobileEffectFromCreationToPost =
                        allMobileEffectFromEditToCreation.filter { effect -> effect.enableMETSubmission }
                    CreativeEffectConverter.toMobileEffects(mobileEffectFromCreationToPost)
                } else {
                    CreativeEffectConverter.toMobileEffects(allMobileEffectFromEditToCreation)
                }
            val allDraftEffects = CreativeEffectConverter.toDraftEffects(allMobileEffectFromEditToCreation)

            ALog.i("DiyProp", "effectIdsInVideo=$effectIdsInVideo")

            (result.items.find { it is AuthKeyResult } as AuthKeyResult).data.let {
                val config = it as UploadAuthKeyConfig
                val zipConfig = config.customStickerConfig
                val iconConfig = config.customStickerImageConfig
                // Draft upload starts before the config check, so it runs even when effect upload
                // is skipped. It also runs alongside the rest of the task.
                scope.launch {
                    uploadAMEDrafts(config, zipConfig, iconConfig, allDraftEffects)
                }
                // With either config missing, the task reports success at once and does not wait
                // for the draft coroutine.
                if (zipConfig == null || iconConfig == null) {
                    ALog.i("DiyProp", "Task success")
                    callback.complete(null, true)
                } else {
                    ALog.d("DiyProp", "isMainThread=${Looper.getMainLooper() == Looper.myLooper()}")
                    ALog.i("DiyProp", "zipConfig, name=${zipConfig.imageHostName}")
                    ALog.i("DiyProp", "iconConfig, name=${iconConfig.imageHostName}")
                    // This call receives the callback, so completion depends on
                    // uploadMobileEffects.
                    scope.launch {
                        uploadMobileEffects(allMobileEffects, callback, zipConfig, iconConfig, model)
                    }
                }
            }
        }
    }


    /**
     * Cancelling the scope stops both launched coroutines. Because the scope is held in a lazy
     * field, it stays cancelled, and later launches on it do not run.
     */
    override fun onCancel(cancelEven2: CancelEvent2, callback: CancelCallback2): Boolean {
        ALog.i("DiyProp", "Task cancelled")
        scope.cancel("Task cancelled")
        super.onCancel(cancelEven2, callback)
        return false
    }

    /**
     * Builds a publish request from the draft's zip file size and its package data.
     */
    suspend fun uploadDraft(effect: UploadableDraftEffect): EffectPublishRequest {

        val effectFile = LocalFile(effect.zipFilePath)
        val effectSize = effectFile.length()
        val startTimestamp = System.currentTimeMillis()

        // Any null link in this safe-call chain leaves packageData null. Null projectId and
        // projectSource become empty strings.
        val packageData = pluggableSpi(IEffectCreatorService::class.java)?.draftService()
            ?.getPackageData(draftId = effect.draftId, context = CommonServiceUtils.application)
            ?.run {
                EffectPackageDataWrapper(
                    projectId = this.projectId ?: "",
                    projectSource = this.projectSource ?: "",
                    publishSource = this.publishSource,
                    templateId = this.templateId,
                    templateResId = this.templateResId,
                    projectSize = this.projectSize,
                    duration = this.duration,
                    layerDuration = this.layerDuration,
                    interactionDuration = this.interactionDuration,
                    objectCount = this.objectCount,
                    sequenceCount = this.sequenceCount,
                    objectDataList = this.objectDataList,
                    commandDataList = this.commandDataList,
                    performanceScore = this.performanceScore
                )
            }

        // ttepEffectId, shootWay and contentSource are fixed values for every draft request.
        return EffectPublishRequest(
            packageData = packageData,
            startTimestamp = startTimestamp,
            effectId = effect.effectId,
            effectSize = effectSize,
            ttepEffectId = "",
            shootWay = "with_video_post",
            contentSource = "draft"
        )
    }

}
