/*
 * Handles the result of a media-choosing screen for a template anchor: it shows a loading dialog,
 * reads the short video context and chosen media from the Intent, reports template use, fills
 * follow-up tracking fields, and hands the selection to TemplateUseService together with an
 * AutoCutAnchorCallback. Separate suspend helpers submit a mock post task, wait for it to finish,
 * and report the result. lastChosenTime is shared state: onActivityResult stamps it and
 * reportResult measures elapsed time from it, then resets it to -1. The companion scope runs on
 * the default dispatcher and is shared by every instance.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.google.gson.n
import com.ss.android.ugc.aweme.aigc.asynctask.CompositionMediaItem
import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.models.ChildTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.models.ParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicInputType
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.interfaces.ITemplateMobService
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS569S0100000_7
import kotlin.math.min

class ListenerHost(val diContainer: DiContainer, val activity: Activity) :
    ActivityCallbacks2 {

    val listeners = mutableSetOf<Job2>()

    /**
     * Holds the most recently created dialog. onActivityResult checks whether it is showing so it
     * does not open a second one on top.
     */
    var loadingDialog: CreativeDialogWrapper? = null

    /**
     * Set to -1 when no choice is pending. It is stamped with the wall-clock time in
     * onActivityResult and reset by reportResult.
     */
    var lastChosenTime: Long = -1

    fun dismissLoadingDialog() {
        // The safe call makes this a no-op when no dialog has been created yet.
        loadingDialog?.dismiss()
    }

    fun scheduleClear() {
        // Hands the runnable to ThreadDispatchHelper with a 0L delay instead of calling it inline.
        ThreadDispatchHelper.postDelayed(0L, AwS534S0100000_7(this, 4))
    }

    override fun setResultCallback(callback: AwS567S0100000_5) {
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        AutoCutLauncher.log(LogLevel.LEVEL_INFO, "AutoCutAnchorMediaProcessImpl#onChosenResult")

        // A null dialog counts as not showing, because the check is "!= true". So the first result
        // creates a dialog, and later results create one only after the previous dialog has
        // stopped showing.
        if (!activity.isFinishing
            && loadingDialog?.isShowing != true
        ) {
            // The dialog cannot be closed with Back. Its cancel button becomes visible after 5
            // seconds, and cancel clicks go to a listener built with this host.
            loadingDialog = LoadingDialogFactory.createLoadingDialog(activity, 1019,
                CreativeLoadingDialogBuilder().apply {
                    showProgress(true)
                    backCanCancel(false)
                    cancelViewVisibleType(CreativeLoadingDialogBuilder.CancelType.VISIBLE_AFTER_5S)
                    loadingMessage(activity.getString(R.string.suq))
                    clickCancelListener(AwS569S0100000_7(this@ListenerHost, 7))
                }
            ) as CreativeDialogWrapper
            loadingDialog?.show()
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.updateProgress(min(0, 100))
            }
        }
        // The time is stamped before the context check, so it is recorded even when the method
        // returns early on the next line.
        lastChosenTime = System.currentTimeMillis()
        // Without a ShortVideoContext extra, processing stops here. Template use is not reported
        // and no template is started.
        val context = data.getParcelableExtra<ShortVideoContext>("key_short_video_context") ?: return
        val autoCutAnchorModel = context.creativeModel.autoCutAnchorModel
        val chooseMediaData = data.getParcelableArrayListExtra<MediaModel>("key_choose_media_data")
        // A failure while reading this extra is caught, so ugcUrl becomes null instead of aborting
        // the whole handler.
        val ugcUrl = try {
            data.getStringExtra("key_ugc_template_url")
        } catch (e: Exception) {
            null
        }
        // Template use is reported before the media checks in startUseTemplate run, so it is sent
        // even when those checks later reject the selection.
        ServiceManager.get()
            .getService(ITemplateMobService::class.java)
            .reportUse(
                autoCutAnchorModel.templateId,
                autoCutAnchorModel.templateTypeValue,
                ugcUrl,
                AutoCutEntry.ANCHOR.value
            )
        // These tracker fields are copied from ChartLogParamsProvider into the context's creative
        // model, so they travel with the context passed to startUseTemplate.
        context.creativeModel.followUpPublishTrackerModel.followUpFirstItemId =
            ChartLogParamsProvider.sourceTag
        context.creativeModel.followUpPublishTrackerModel.followUpItemIdGroups =
            ChartLogParamsProvider.publishFinishGroupId
        context.creativeModel.followUpPublishTrackerModel.enterRecordFromFeed = true
        context.creativeModel.followUpPublishTrackerModel.followUpPromoId =
            ChartLogParamsProvider.groupKey

        // Falls back to 0 when the extra is absent.
        val sCustomCustomInts = data.getIntExtra("key_designated_material_count", 0)
        // Any parse or lookup failure is turned into null instead of being thrown.
        runCatching {
            val extra = autoCutAnchorModel.extra
            GsonUtil.fromJson(
                extra,
                n::class.java
            ).LJJIIJ("music_url")?.LJIJ()
        }.getOrNull()
        val templateUrl = AutoCutButtonHelper.getTemplateUrl(autoCutAnchorModel)
        val templateTitle = AutoCutButtonHelper.getTemplateTitle(autoCutAnchorModel)
        // A template type value that maps to no known type falls back to TemplateType.CUT_SAME.
        startUseTemplate(
            diContainer,
            activity,
            context,
            autoCutAnchorModel.templateId,
            TemplateTypeMapper.getTemplateTypeByValue(autoCutAnchorModel.templateTypeValue)
                ?: TemplateType.CUT_SAME,
            templateUrl,
            templateTitle,
            chooseMediaData,
            sCustomCustomInts,
            ChooseMediaIntents.getAlbumMobParams(data)
        )
    }

    private fun startUseTemplate(
        diContainer: DiContainer?,
        activity: Activity?,
        context: ShortVideoContext,
        templateId: String?,
        templateType: TemplateType,
        templateUrl: String?,
        templateTitle: String?,
        mediaModels: List<MediaModel>?,
        designatedMaterialCount: Int,
        albumMobParams: AlbumMobParams?,
    ) {
        AutoCutLauncher.log(LogLevel.LEVEL_INFO, "AutoCutAnchorMediaProcessImpl#startUseTemplate")
        // A null selection becomes an empty list, so the guard below treats it like no media. For
        // example, null mediaModels with allowEmptyMedia() false returns without using the
        // template.
        val mediaList = mediaModels ?: emptyList()
        // An empty media selection is only accepted when the setting allows it
        if (templateId.isNullOrEmpty()
            || (mediaList.isEmpty() && !AutoCutAnchorSettings.instance.allowEmptyMedia())
            || activity == null
        ) {
            return
        }
        val templateCallback = TemplateCallbackBase(
            designatedMaterialCount, context.enterFrom, templateId, templateUrl, false
        )
        // When there is no DI container or no TemplateUseService, the method returns silently
        // after the callback has already been built.
        val templateUseService = diContainer?.get(null, TemplateUseService::class.java) ?: return
        templateUseService.useTemplate(
            templateId,
            templateType,
            templateUrl,
            templateTitle,
            mediaList,
            context.creativeInfo,
            designatedMaterialCount,
            TemplateEnterParams("autocut_anchor", templateId, templateType),
            AutoCutAnchorCallback(
                templateCallback,
                this,
                context,
                templateUrl,
                templateTitle,
                mediaList,
                templateId,
                activity,
                albumMobParams,
                templateType
            )
        )
    }

    /**
     * Returns the manager together with the new task id, so awaitTaskFinished can be called with
     * them. It returns null for a blank creationId or templateUrl, a missing manager, or a failed
     * task creation.
     */
    suspend fun submitMockPost(
        mediaList: List<MediaModel>,
        creationId: String,
        templateUrl: String,
    ): Pair<ICreationAsyncTaskManager, String>? {
        if (creationId.isBlank() || templateUrl.isBlank()) {
            return null
        }
        val asyncTaskManager = AsyncTaskManagerProvider.get() ?: return null
        val asyncTask = asyncTaskManager.createTask(TaskType6.AUTO_CUT_AGENT_POST_MOCK) ?: return null
        // Both path slots of each item take the model's file path, or "" when that is null.
        val compositionMediaItems = mediaList.map { mediaModel ->
            CompositionMediaItem(
                mediaModel.getFilePath() ?: "",
                mediaModel.getFilePath() ?: "",
                mediaModel.getDuration(),
                mediaModel.width,
                mediaModel.height
            )
        }
        // The creationId goes both into CreativeInfo and into videoId, and the template URL
        // reaches the task only through the parameters map.
        asyncTaskManager.submitPublicTask(
            asyncTask,
            PublicTaskInput(
                context = PublicTaskInputContext(0),
                source = Source.TEMPLATE,
                from = "AutoCutAnchor-MAE-PostMock",
                templateId = "",
                inputType = PublicInputType.NORMAL,
                outputContext = ChildTaskOutput(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                ),
                multiTaskInputs = ParentTaskInput(CreativeInfo(creationId, 0, null), CommonParentTaskInput(
                    inputMaterial = "",
                    inputMaterialIs = null,
                    productId = "",
                    categoryId = "",
                    generateCount = 0,
                    promptExtendStrength = 0,
                    promptExtendLanguage = "",
                    modelName = "",
                    from = "mae_automation",
                    subType = "autocut_agent",
                    settings = "",
                    prompt = "",
                    normalPrompt = "",
                    videoId = creationId,
                    extraParams = "",
                    inputAudio = 0,
                    workflowName = "",
                    workflowImageName = "",
                    taskName = TaskType6.AUTO_CUT_AGENT_POST_MOCK.typeName,
                    parameters = mapOf(
                        "autocut_post_mock_template_url" to templateUrl
                    ),
                    enableSmartPrompt = true,
                    docId = 0,
                    inputItemList = null,
                    localMediaItemList = compositionMediaItems
                ))
            )
        )
        AutoCutLauncher.log(LogLevel.LEVEL_INFO, "AutoCutAnchorMediaProcessImpl submit mock task: taskId=${asyncTask.taskId}, creationId=$creationId")
        return asyncTaskManager to asyncTask.taskId
    }

    suspend fun awaitTaskFinished(
        asyncTaskManager: ICreationAsyncTaskManager,
        creationId: String,
        taskId: String,
    ): Boolean {
        val taskWaiter = AutoCutMockTaskWaiter(
            asyncTaskManager,
            creationId,
            taskId,
            null
        )
        // 600000L ms is 10 minutes. A null result from runWithTimeout makes the method return
        // false.
        val isReady = runWithTimeout(600000L, taskWaiter)
        // Only the exact status string "FINISHED" counts as success. Any other status, or no
        // result at all, yields false.
        return isReady?.status == "FINISHED"
    }

    fun reportResult(
        templateType: Int,
        inputMediaCount: Int,
        templateId: String?,
        templateUrl: String,
        outputIdsToken: String?,
    ) {
        // The reported duration is the time elapsed since the media was chosen. For example, a
        // choice stamped at 1000 and a report at 6000 send 5000 ms.
        ServiceManager.get().getService(ITemplateMobService::class.java)
            .reportFinish(
                templateId,
                templateType,
                templateUrl,
                AutoCutEntry.ANCHOR.value,
                System.currentTimeMillis() - lastChosenTime,
                inputMediaCount,
                outputIdsToken,
                null
            )
        // Resets the marker so the next choice starts a fresh measurement.
        lastChosenTime = -1
    }


    override fun onBackPressed() {

    }
    companion object {
        /**
         * A single scope is built once from a new job and the default dispatcher. Because it lives
         * in the companion object, every ListenerHost shares it.
         */
        val scope: ScopeHolder =
            CoroutineScopeFactory2.create(
                CoroutineContexts.withDispatcher(
                    JobFactory.createJob(),
                    CoroutineDispatchers.defaultDispatcher
                )
            )
    }
}
