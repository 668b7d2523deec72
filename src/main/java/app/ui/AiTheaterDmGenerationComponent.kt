/*
 * Submits an AI theater generation from the DM entry. The base class calls submitGeneration once
 * precheck passes; it writes the mentions and prompt blocks into the social params, requests a
 * create id through AICreateService, then shows a full-screen loading dialog and hands off to
 * startGeneration. startGeneration posts onCreativeReady to the main thread, which either finishes
 * the host or relaunches the creation flow, and dismisses the dialog first in both cases. The
 * enter params, creative model and theater model are all read lazily from the DI container.
 */
package app.ui

import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.aikit.api.create.AICreateService
import com.ss.android.ugc.aweme.aikit.api.create.generation.AICreateBusinessExtra
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.theater.model.AITheaterModel
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import com.ss.android.ugc.tiktok.lite.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * DM 入口 AI 短剧生成组件。
 * 提交生成任务并展示加载弹窗。
 */
class AiTheaterDmGenerationComponent(
    host: BaseScene,
    diContainer: DiContainer
) : AiTheaterGenerationComponent(host, diContainer) {

    companion object
    /**
     * Overrides the base getter with a stored reference to this same instance.
     */
    override val apiComponent: ApiComponent = this

    /**
     * Injected lazily from the container; submitGeneration changes its socialParams in place.
     */
    private val enterParams by diContainer.provide<IAITheaterCreationLauncher.EnterParams>()
    private val creativeModel by diContainer.provide<CreativeModel>()
    private val aiTheaterModel by diContainer.provide<AITheaterModel>()
    /**
     * Set by showConfirmDialog; dismissLoadingDialog acts on it and does nothing while it is null.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Resolved again on every access and may be null, in which case buildCreateRequest skips the
     * create-id request.
     */
    val createService: AICreateService? get() = provideAICreateService()

    /**
     * The second argument is the peer-cameo flag from submitGeneration: true finishes the host,
     * false relaunches creation with the model, and the loading dialog is dismissed in both cases.
     */
    fun onCreativeReady(model: CreativeModel, isFromMention: Boolean) {
        if (isFromMention) {
            closePage()
        } else {
            dismissLoadingDialog()
            launchCreation(model)
        }
    }

    private fun startGeneration(creative: CreativeModel, hasPeerCameo: Boolean) {
        // A missing creation model returns silently, while a missing client task id goes through
        // failure handling.
        val creation = creative.aigcBusinessModel.aiTheaterModel?.creationModel ?: return
        val taskId = creation.generationModel.clientTaskId
        if (taskId == null) {
            onGenerationFailed()
            return
        }
        // Runs on the main dispatcher, since onCreativeReady dismisses the dialog and may finish
        // the host.
        lifecycleScope.launch(Dispatchers.Main) {
            onCreativeReady(creative, hasPeerCameo)
        }
    }

    private fun closePage() {
        dismissLoadingDialog()
        host.finish()
    }

    private fun showConfirmDialog(taskId: String, creation: AIGCCreationModel) {
        // Outside touches do not cancel this dialog but back does, and its SubmitGenerationTask
        // callback receives this component, the task id and the creation model.
        val dialog = LoadingDialog(context).apply {
            setTouchOutsideCancelable(false)
            setFullScreen(true)
            setCancelable(true)
            setMessage(R.string.suq)
            callback = SubmitGenerationTask(this@AiTheaterDmGenerationComponent, taskId, creation)
        }
        loadingDialog = dialog

        SafeDialogs.show(dialog)
    }

    /**
     * Returns null only when the config service or its default config is missing; otherwise it
     * returns the injected creativeModel, and the id from getCreateId is not used here.
     */
    private fun buildCreateRequest(v: GenerationData, hasPeerCameo: Boolean): CreativeModel? {
        val config = AIKitServices.getConfigService()?.getConfig(AIConfigKey.DEFAULT) ?: return null
        val workflowKey = config.workflowConfig?.workflowKey ?: ""

        // Social params go into the request extra only when a peer cameo was mentioned.
        val socialModel = if (hasPeerCameo) enterParams.socialParams else null
        val businessInfo = config.businessInfo
        val creationId = creativeModel.creativeInfo.creationId
        val creationModel = aiTheaterModel.creationModel
        val businessParams = AITheaterGenerationUtils.buildParams(aiTheaterModel, enterParams)
        val extra = AICreateBusinessExtra(socialModel, EntranceScene.IM_CREATE.scene)
        val createParam = AIGCCreateParam(businessInfo, workflowKey, creationId, creationModel, extra, businessParams)

        createService?.getCreateId(createParam)
        return creativeModel
    }

    /**
     * True when the uid of the first peer cameo appears among the mentions: peer uid 42 with
     * mentions of uids 7 and 42 gives true, while no peer info or null mentions gives false.
     */
    private fun hasPeerCameo(mentions: List<MentionDataItem>?): Boolean =
        enterParams.socialParams?.peerCameoInfo?.firstOrNull()?.let { peer ->
            mentions?.any { it.uid == peer.uid } == true
        } ?: false

    private fun dismissLoadingDialog() {
        loadingDialog?.let {
            it.dismiss()
            DialogCallbacks.onDismissed(it)
        }
    }

    /**
     * Runs the shared failure handling, which resets the generating flag and shows the error
     * alert, then closes the loading dialog.
     */
    fun onGenerationFailed() {
        handleGenerationFailure()
        dismissLoadingDialog()
    }

    override fun submitGeneration(v: GenerationData) {
        // Skipped when there are no social params.
        enterParams.socialParams?.run {
            participantCameoInfo = v.mentionItems
            promptBlocks = v.inputBlocks
        }
        AITheaterCreationUtils.updateSocialParams(creativeModel, v, enterParams.socialParams)
        val hasPeerCameo = hasPeerCameo(v.mentionItems)
        // taskId is read from the returned model, so success depends on the creation model already
        // holding a client task id.
        val result = buildCreateRequest(v, hasPeerCameo)
        val creation = result?.aigcBusinessModel?.aiTheaterModel?.creationModel
        val taskId = creation?.generationModel?.clientTaskId
        if (result != null && creation != null && taskId != null) {
            showConfirmDialog(taskId, creation)
            // The dialog is shown before startGeneration, so onCreativeReady has a dialog to
            // dismiss.
            startGeneration(result, hasPeerCameo)
        } else {
            // Reached when the config is unavailable or when the creation model or its task id is
            // missing.
            ConfigPairs.DEFAULT_PAIR.logError("AITheaterDMGenerationLaunchComponent", "failed to submit task, taskId is null", null)
            val alert = AIKitServices.getAlertService()
            alert.showAlertRes(8011, R.string.d2t)
        }
    }
}
