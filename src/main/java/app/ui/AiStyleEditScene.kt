/*
 * Drives one AI self-edit session inside the edit screen: when shown, it starts a style generation
 * or a model-creation task through the AIME edit service, unless a style result image already
 * exists. It feeds finished results back into the editor. Task results arrive either through the
 * generateByStyle callback or through observeTaskState, which is registered in onCreate. Both
 * routes end in submitAiContent, which either binds several results as data sources or swaps the
 * first main-track video segment for a single result. applyStyle separately rewrites the shared
 * creative model when a style is published, and onDestroy releases the service.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.aime.IAIMEServices
import com.ss.android.ugc.aweme.creative.model.AISelfModel
import com.ss.android.ugc.aweme.creative.model.edit.EditImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageFilterInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfo
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mediaselector.aicontentprotocol.AlbumAiContentService
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import java.util.HashMap
import kotlin.Pair
import ui.slot.UISlotComponent

/**
 * ═══════════════════════════════════════════════════════════════
 * AiStyleEditScene — AI self edit scene
 * ═══════════════════════════════════════════════════════════════
 */
class AiStyleEditScene(
    override val diContainer: DiContainer,
    uiHost: SceneHost6,
    private val aiSelfModel: AISelfModel,
    private val sourceId: String,
    private val sourceLabel: String
) : UISlotComponent(uiHost), EditSceneApi, AiPreviewSceneProvider {

    var scene: AimeLoadingFragment? = null

    val aimeServices: IAIMEServices? by lazy {
        AIMEServicesHolder.get()
    }

    /**
     * Resolved from the DI container; the creative model behind it is the state read and written
     * by onTaskStarted, failureHint, submitAiContent and applyStyle.
     */
    val editModel: VideoPublishEditModel by diInject(diContainer) { VideoPublishEditModel::class }
    val aiTaskService = aimeServices?.createEditService(uiHost)

    /**
     * Each call builds a fresh states or actions object rather than returning a cached one.
     */
    override val stateProvider: () -> AiMeEditPreviewSceneStates = { AiMeEditPreviewSceneStates() }
    override val bottomSheetProvider: () -> AiMeEditPreviewSceneActions = { AiMeEditPreviewSceneActions(this) }

    private val editPreviewApi: TiktokEditPreviewApi by diInject(diContainer) { TiktokEditPreviewApi::class }

    /**
     * A missing duration on the AI model is passed to the loading fragment as 0.
     */
    override val sceneFactory: () -> AimeLoadingFragment = {
        AimeLoadingFragment(diContainer, sourceId, sourceLabel, aiSelfModel.duration ?: 0)
    }

    /**
     * The style branch is checked first, so a model flagged for both style generation and model
     * creation only runs generateByStyle. A missing styleId or taskId returns silently, and a
     * model with neither flag starts nothing.
     */
    private fun startGeneration() {
        val model = aiSelfModel
        when {
            model.isUltraFastStyleGeneration -> {
                val styleId = model.styleId ?: return
                aiTaskService?.generateByStyle(
                    onStart = ::onTaskStarted,
                    onFail = ::showFailureToast,
                    styleId = styleId,
                    context = requireHostActivity(),
                    onCallback = ::showCountToast
                ) { result, images, videos ->
                    submitAiContent(result, images, videos)
                }
                // Runs right after the request is issued, not when it completes, so the quota
                // toast appears alongside the start toast.
                showQuotaRemaining(aiSelfModel.quota, aiSelfModel.quotaRemain)
            }
            model.isUltraFastModelCreation -> {
                val taskId = model.taskId ?: return
                aiTaskService?.startTask(::onTaskStarted, taskId, requireHostActivity(), ::showErrorToast, aiSelfModel.styleId, null)
            }
        }
    }

    /**
     * Returns when remaining is null or above 5; for example remaining 3 with limit 10 shows the
     * service's own quota UI and a toast. The plural is always chosen with quantity 2 and
     * formatted with limit then remaining.
     */
    private fun showQuotaRemaining(limit: Int?, remaining: Int?) {
        // Only warn once few generations are left
        if (remaining == null || remaining > 5) return
        aiTaskService?.showRemainingQuota(remaining, sourceId)
        val message = requireHostActivity().resources?.getQuantityString(R.plurals.be, 2, limit, remaining)
        val context = requireHostActivity()
        val builder = CreativeToastBuilder()
        builder.message(message)
        CreativeToasts.show(context, 6015, builder)
    }

    /**
     * Reads the flag from editModel's creative model rather than the constructor's aiSelfModel.
     * The first string's "{1}" placeholder is turned into "%s" so that String.format can insert
     * the second string.
     */
    fun onTaskStarted() {
        val message = if (editModel.creativeModel.aiSelfModel.isUltraFastModelCreation) {
            requireHostActivity().getString(R.string.cug).replace("{1}", "%s")
                .format(requireHostActivity().getString(R.string.csk))
        } else {
            requireHostActivity().getString(R.string.ctj)
        }
        val context = requireHostActivity()
        val builder = CreativeToastBuilder()
        builder.message(message)
        CreativeToasts.show(context, 6015, builder)
    }

    /**
     * Only registers if scene has been assigned before onCreate; a null scene or holder means
     * task-state results are never delivered through this path.
     */
    private fun bindScene() {
        scene?.LLJILJIL?.let { lifecycleHolder ->
            aiTaskService?.observeTaskState(lifecycleHolder) { result, images, videos ->
                submitAiContent(result, images, videos)
            }
        }
    }

    fun showFailureToast() {
        val context = requireHostActivity()
        val builder = CreativeToastBuilder()
        builder.message(requireHostActivity().getString(R.string.cvc))
        CreativeToasts.show(context, 6015, builder)
    }

    /**
     * Only limit is formatted into the message.
     */
    fun showCountToast(limit: Int?, duration: Int?) {
        val context = requireHostActivity()
        val builder = CreativeToastBuilder()
        builder.message(requireHostActivity().getString(R.string.cuj, limit))
        CreativeToasts.show(context, 6015, builder)
    }

    fun showErrorToast() {
        val context = requireHostActivity()
        val builder = CreativeToastBuilder()
        builder.message(requireHostActivity().getString(R.string.ctk))
        CreativeToasts.show(context, 6015, builder)
    }

    /**
     * Casts the current state to AiMeEditPreviewSceneStates, so the state provider must yield that
     * type; generation counts as blocked once a style result image is stored.
     */
    override fun isGenerationBlocked() = (currentState() as AiMeEditPreviewSceneStates).blocked || isStyleResultImage()

    /**
     * Both branches return the same error code list and differ only in the message, chosen by the
     * ultra-fast style flag.
     */
    override fun failureHint(): Pair<List<Int>, String> {
        if (editModel.creativeModel.aiSelfModel.isUltraFastStyleGeneration) {
            return Pair(errorCodes, requireHostActivity().getString(R.string.cs6))
        }
        return Pair(errorCodes, requireHostActivity().getString(R.string.cs7))
    }

    /**
     * The asApi result is discarded; the component returned is this scene itself.
     */
    override fun getApiComponent(): ApiComponent {
        asApi()
        return this
    }

    fun asApi(): EditSceneApi = this

    /**
     * With the multi-result flag on and, say, 3 results, the results and videos are bound as data
     * sources and images is unused. With 1 result, or the flag off, the first result replaces the
     * video segment and images go to the task result handler. Either way the album service is told
     * the task finished when a taskId exists.
     */
    fun submitAiContent(result: List<String>, images: List<String>, videos: List<String>) {
        if (AiSelfFeatureFlags.isMultiResultEnabled() && result.size > 1) {
            submitDataSources(result, videos)
        } else {
            replaceVideoSegment(result)
            taskResultHandler?.handleResult(images)
        }
        val taskId = editModel.creativeModel.aiSelfModel.taskId
        if (taskId != null) {
            AlbumAiContentService.Companion.get()?.onTaskFinished(null, taskId)
        }
    }

    fun applyStyle(publishInfo: StylePublishInfo) {
        if (StickerSupport.isEnabled()) {
            val stickerId = editModel.creativeModel.aiSelfModel.styleId
            if (stickerId != null) {
                val recordEffectModel = editModel.creativeModel.recordEffectModel
                val stickers = recordEffectModel.stickerID?.split(",")
                recordEffectModel.stickerID = stickers?.filterNot { it == stickerId }?.joinToString(separator = ",")
            }
        }
        editModel.creativeModel.aiSelfModel.styleId = publishInfo.publishStyleId
        editModel.creativeModel.aiSelfModel.styleName = publishInfo.styleName
        editModel.creativeModel.aiSelfModel.styleIconUri = saveStyleIcon(publishInfo.styleIconUri)
        editModel.creativeModel.aiSelfModel.styleCustomizedPromptText = publishInfo.editablePrompt
        editModel.creativeModel.aiSelfModel.isChildStyle = publishInfo.isChildStyle
        editModel.creativeModel.aiSelfModel.anchorIconUri = publishInfo.anchorUri
        editModel.creativeModel.aiSelfModel.taskId = publishInfo.taskId
        editModel.creativeModel.aiSelfModel.originalEditEffectIds = publishInfo.editEffectIds
        if (!TextUtils.isEmpty(publishInfo.rootStyleId)) {
            editModel.creativeModel.aiSelfModel.styleParentId = publishInfo.rootStyleId
        }
        if (!TextUtils.isEmpty(publishInfo.resourceId)) {
            editModel.creativeModel.aiSelfModel.styleResourceId = publishInfo.resourceId
        }
        if (StickerSupport.isEnabled()) {
            editModel.creativeModel.recordEffectModel.stickerID = StickerIdResolver.resolve(editModel)
        }
    }

    /**
     * Moves the icon into the canvas directory under a freshly named .jpg file and returns that
     * new location, which applyStyle stores instead of the original path.
     */
    fun saveStyleIcon(path: String): String {
        val targetPath = ServiceLocator30.get().creativeServices().pathService
            .getDir(editModel.creativeInfo, PathScene.CANVAS, "", true) + ExtensionUtils.newFileName(".jpg")
        path.moveFile(targetPath)
        return targetPath
    }

    private fun isStyleResultImage(): Boolean {
        val modelPath = editModel.creativeModel.aiSelfModel.styleVideoResultImage
        return !modelPath.isNullOrEmpty()
    }

    /**
     * Works on a deep clone of the first main-track slot's segment. It returns early if the editor
     * is not an NleVideoEditor or the slot or its node is missing. The result file is moved onto
     * the back image's existing path, so the segment keeps its path while its content changes. An
     * empty result list falls back to an empty source path.
     */
    private fun replaceVideoSegment(result: List<String>) {
        val filePath = if (result.isNotEmpty()) result.first() else ""
        val editorModel = editPreviewApi.editorData().value as? NleVideoEditor ?: return
        val slot = editorModel.model.mainTrack?.LJIILLIIL()?.firstOrNull() ?: return
        val node = slot.LJIJJLI() ?: return
        val backSegment = NLESegmentVideo.LJJIIZ(node.deepClone())
        if (backSegment != null) {
            val backImage = backSegment.LIZIZ()
            if (backImage != null) {
                val targetPath = backImage.LIZJ()
                filePath.moveFile(targetPath)
                backImage.LJIIIIZZ(targetPath)
                // Keeps the canvas source list and the image album in step with the replaced file,
                // with the album reduced to a single image.
                editModel.canvasVideoData?.sourceInfo?.let { ListProtector.set(it, 0, targetPath) }
                editModel.imageAlbumData?.setImageList(listOf(
                    SingleImageData(null, "", SrcImageInfo(targetPath, backImage.LIZIZ().toInt(), backImage.LJI().toInt(), null, null), null,
                        EditImageInfo(null, null, 0, 0, false, false, -1, -1.0f, null, null, null, null, null, null, null, null, false, HashMap<String, String>(), false, null, null),
                        ImageFilterInfo("", null, -1.0f, false, null, false, null, ""), null, ImageStickerInfo(ArrayList(), null),
                        null, null, null, 0, null, null, null, null, false, null, null, null, null, null
                    )
                ))
            }
        }
        // The segment is set on the slot before the commit, so the REPLACE action records the new
        // content.
        slot.LJJIZ(backSegment)
        val action = ActionMsg(OperationType2.REPLACE.getNameId())
        with(editorModel.editor) {
            this.commit(true, GsonUtils5.toJson(action), false, true)
        }
    }

    /**
     * Both handlers are looked up lazily from the component found for this scene and stay null if
     * none is found.
     */
    private val taskResultHandler: TaskResultHandler? by lazy {
        BaseImageComponent.find(diContainer, this)?.taskResultHandler
    }

    val dataSourceHandler: MultiVideoHandler? by lazy {
        BaseImageComponent.find(diContainer, this)?.dataSourceHandler
    }

    private fun submitDataSources(result: List<String>, images: List<String>) {
        dataSourceHandler?.bindDataSources(result, images)
    }

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate so that the observer is attached once the base component is
        // set up.
        bindScene()
    }

    override fun show() {
        // With a style result image already stored, the scene is neither shown nor does it start a
        // new generation.
        if (!isStyleResultImage()) {
            super.show()
            startGeneration()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the service only after the base teardown has run.
        aiTaskService?.release()
    }

    companion object {
        /**
         * Returned by failureHint for both of its messages.
         */
        private val errorCodes = listOf(4, 3)
    }
}
