package app.ui

import Y.AObjectS235S0100000_32
import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.g0
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.StylePrompt
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.creativeInfo
import com.ss.android.ugc.aweme.shortvideo.edit.v4
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import com.ss.android.ugc.gamora.editorpro.EditorProLoadState
import java.io.File
import kotlin.jvm.internal.AFwS213S0000000_32
import kotlin.jvm.internal.AFwS270S0000000_32
import kotlin.jvm.internal.AwS114S0110000_32
import kotlin.jvm.internal.AwS2S1120000_32
import kotlin.jvm.internal.AwS391S0200000_32
import kotlin.jvm.internal.AwS41S0001000_32
import kotlin.jvm.internal.AwS426S0200000_32
import kotlin.jvm.internal.AwS43S0010000_32
import kotlin.jvm.internal.AwS43S2100000_32
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS594S0100000_32
import kotlin.jvm.internal.AwS628S0100000_32
import kotlin.jvm.internal.AwS77S1000000_32
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AigcPanelPresenter(
    val parentScene: HostScene,
    val isEnabledAigc: Boolean,
    private val container: DiContainer
) : EditPresenterBase<AigcPanelView, CreationPromptScene, EditorProAIGCGeneratePanelStates, PromptCallbacks>(parentScene, container), AigcPanelView {
    companion object {
        @JvmStatic
        fun dispatchPanelEvent(
            presenter: AigcPanelPresenter,
            type: AIGCGenerationParamType,
            loadingState: GenerateLoadingState,
            showLoading: Boolean
        ) {
            if (type == AIGCGenerationParamType.T2I_TYPE) {
                presenter.setState(AwS114S0110000_32(showLoading, loadingState, 3))
            } else if (type == AIGCGenerationParamType.T2V_TYPE) {
                presenter.setState(AwS114S0110000_32(showLoading, loadingState, 4))
            }
        }
    }

    var startTimeMillis: Long = 0
    var isFromResultPage: Boolean = false
    private val generatingState = g0(false)
    private val processingState = g0(false)
    private val selectedImagePathsState = g0<List<String>>(emptyList())
    private val selectedImagePaths: LiveDataSourceAdapter<List<String>> = g0<List<String>>(ArrayList<String>())
    private val promptState = g0("")
    private val stateProvider: () -> EditorProAIGCGeneratePanelStates =
        AFwS213S0000000_32.`get$arr$`(151) as () -> EditorProAIGCGeneratePanelStates
    private val eventProvider: () -> PromptCallbacks = AwS559S0100000_32(this, 449) as () -> PromptCallbacks

    // Components looked up from the DI container on first access
    private val saveAndCancelApi: EPSaveAndCancelComponent? by DiInjector.inject(
        getDiContainer(),
        EPSaveAndCancelComponent::class.java,
        null
    )
    private val editorProLoaderApi: EditorProLoaderApi? by DiInjector.inject(
        getDiContainer(),
        EditorProLoaderApi::class.java,
        null
    )
    val resultsPanelApi: AigcRepository? by lazy(AwS559S0100000_32(this, 451) as () -> AigcRepository?)
    private val editorProAIGCResultsPanelApi: EditorProAIGCResultsPanelApi? by DiInjector.inject(
        getDiContainer(),
        EditorProAIGCResultsPanelApi::class.java,
        null
    )
    private val epStateApi: EditorProStateApi? by DiInjector.inject(
        getDiContainer(),
        EditorProStateApi::class.java,
        null
    )
    private val previewPanelApi: PreviewPanelApiComponent? by DiInjector.inject(
        getDiContainer(),
        PreviewPanelApiComponent::class.java,
        null
    )
    var isFirstAuthorized: Boolean = AigcPreferences.isAuthorized()
    var currentEnterSource: String = ""
    val isAiCreateEnabled: Boolean by lazy(AwS559S0100000_32(this, 454) as () -> Boolean)
    private val panelProvider: () -> CreationPromptScene = AwS559S0100000_32(this, 450) as () -> CreationPromptScene
    private val backPressListener: OnBackPressListener by lazy(AwS559S0100000_32(this, 447) as () -> OnBackPressListener)
    private val softKeyBoardListener: SoftKeyBoardListener by lazy(AwS559S0100000_32(this, 455) as () -> SoftKeyBoardListener)
    val aigcGenerator: AigcGenerationApi by lazy(AwS559S0100000_32(this, 453) as () -> AigcGenerationApi)
    private val loadingVisibilityState = g0(false)

    private fun reportPanelShow() {
        val editModel = getEditModel() ?: return

        if (getState().creationType == CreationType.TEXT_TO_IMAGE_CREATION) {
            val params = AiCreateEntranceHelper.getParams(editModel, getEditorSession())
            params.appendParam("enter_source", currentEnterSource)
            params.appendIntParam(if (isFromResultPage) 1 else 0, "is_from_result_page")
            params.appendIntParam(if (isFirstAuthorized) 1 else 0, "is_first_authorized")
            AppLogHelper.onEventV3("text_to_image_panel_show", params.map)
        } else if (getState().creationType == CreationType.TEXT_TO_VIDEO_CREATION) {
            AiCreateEntranceHelper.sendTextToVideoPanelShow(
                editModel,
                getEditorSession(),
                currentEnterSource,
                isFromResultPage,
                isFirstAuthorized
            )
        }
    }

    private fun getDurationLabel(): String {
        val durationIndex = getState().durationState
        if (durationIndex != null) {
            val sceneContext = parentScene.sceneContext
            if (sceneContext != null) {
                val editModel = getEditModel()
                val fromTemplate = if (editModel != null) v4.isFromCreateTemplate(editModel) else false
                val selectedImages = getState().selectedImages?.value
                val multiImage = selectedImages != null && selectedImages.size > 1
                val label = CropRatioUtils.getDurationOptions(sceneContext, fromTemplate, multiImage)
                    .getOrNull(durationIndex)
                    ?.label
                if (label != null) {
                    return label
                }
            }
        }
        return ""
    }

    private fun hasAiEntry(): Boolean {
        val selectedImages = getState().selectedImages?.value
        return !selectedImages.isNullOrEmpty()
    }

    private fun startGeneration() {
        val type = if (getState().creationType == CreationType.TEXT_TO_IMAGE_CREATION) {
            AIGCGenerationParamType.T2I_TYPE
        } else if (getState().creationType == CreationType.TEXT_TO_VIDEO_CREATION) {
            AIGCGenerationParamType.T2V_TYPE
        } else {
            return
        }

        dispatchPanelEvent(this, type, GenerateLoadingState(), true)
        aigcGenerator.generate(type, null, AwS391S0200000_32(this, type, 31))
    }

    private fun currentNleModel(): NLEModel? {
        return getEditorSession()?.let { EditorUtils.getNLEModel(it) }
    }

    private fun buildGenerationParam(): AIGCGenerationParam {
        if (getState().creationType == CreationType.TEXT_TO_IMAGE_CREATION) {
            val imagePath = (if (ImageReferenceSetting.isEnabled()) selectedImagePaths.value.firstOrNull() else null) ?: ""
            val aspectRatio = getState().aspectRatioState?.let { CropRatioUtils.getRatioOptions().getOrNull(it.value) }
                ?: getState().aspectRatioStateAuto?.let { CropRatioUtils.getRatioOptions().getOrNull(it) }
                ?: ""

            return AIGCGenerationParam(
                type = AIGCGenerationParamType.T2I_TYPE,
                imagePath = imagePath,
                imageSource = getState().selectedImageSource ?: "",
                isAiImage = getState().selectedImageAIState ?: false,
                reqKey = getState().modelReqKey ?: "",
                stylePrompt = getState().stylePromptState ?: StylePrompt("", ""),
                styleId = getState().styleEffectIdState ?: "1",
                styleName = getState().styleNameState ?: "",
                stylePosition = getState().stylePositionState ?: 0,
                duration = 3000,
                aspectRatio = aspectRatio,
                slotId = getState().currentSlotId ?: "",
                insertNew = true
            )
        }

        val paths = selectedImagePaths.value
        val referenceImages = if (paths.size > 1) paths else emptyList()
        val imagePath = if (paths.isNotEmpty()) ListProtector.get(paths, 0) else ""
        val isFromAiPlayground =
            getEditModel()?.creativeModel?.editorProAIGCInfoModel?.aiPlaygroundCameraModel?.fromAiPlayground == true
        val imageSource = getState().selectedImageSource ?: ""
        val isAiImage = getState().selectedImageAIState ?: false
        val reqKey = getState().modelReqKey ?: ""
        var duration = 0
        val durationIndex = getState().durationState
        if (durationIndex != null) {
            val editModel = getEditModel()
            val fromTemplate = if (editModel != null) v4.isFromCreateTemplate(editModel) else false
            duration = CropRatioUtils.indexOfDuration(durationIndex, fromTemplate, paths.size > 1)
        }
        val aspectRatio = getState().aspectRatioState?.let { CropRatioUtils.getRatioOptions().getOrNull(it.value) }
            ?: getState().aspectRatioStateAuto?.let { CropRatioUtils.getRatioOptions().getOrNull(it) }
            ?: ""

        return AIGCGenerationParam(
            type = AIGCGenerationParamType.T2V_TYPE,
            imagePath = imagePath,
            imageSource = imageSource,
            isAiImage = isAiImage,
            reqKey = reqKey,
            duration = duration,
            aspectRatio = aspectRatio,
            slotId = getState().currentSlotId ?: "",
            insertNew = true,
            referenceImages = referenceImages,
            fromAiPlayground = isFromAiPlayground,
            isPlaygroundCamera = isFromAiPlayground
        )
    }

    private fun notifyPanelDismiss() {
        setState(AFwS270S0000000_32.`get$arr$`(156))
    }

    private fun bindObservers() {
        softKeyBoardListener.setCallback(KeyboardStateListener(this))
        resultsPanelApi?.observeSelected()?.observe(this, AObjectS235S0100000_32(this, 55))
        resultsPanelApi?.observeStatus()?.observe(this, AObjectS235S0100000_32(this, 56))
        resultsPanelApi?.observeParams()?.observe(this, AObjectS235S0100000_32(this, 57))
        selectedImagePaths.observe(this, AObjectS235S0100000_32(this, 58))
    }

    private fun initPanelState() {
        deliverPendingEvent(getState())
        lifecycleScope.launch(block = PanelInitCoroutine(this, null))
    }

    private fun getAspectRatioLabel(): String {
        val aspectRatioState = getState().aspectRatioState
        if (aspectRatioState != null && aspectRatioState.value == -1) {
            val index = getState().aspectRatioStateAuto
            if (index != null) {
                val label = CropRatioUtils.getRatioOptions().getOrNull(index)
                if (label != null) {
                    return label
                }
            }
            return ""
        }
        return "original"
    }

    fun pausePlayerAndFinish() {
        getEditorSession()?.player?.pause(false)
        AigcPanelCleaner.clear()
        SceneHelper.getActivity(parentScene)?.finish()
    }

    override fun observeTags(): g0<List<String>> {
        return selectedImagePathsState
    }

    override fun getEventProvider(): () -> PromptCallbacks {
        return eventProvider
    }

    override fun dismiss() {
        aigcGenerator.cancel(
            if (getState().creationType == CreationType.TEXT_TO_IMAGE_CREATION) {
                AIGCGenerationParamType.T2I_TYPE
            } else {
                AIGCGenerationParamType.T2V_TYPE
            }
        )
        setGenerating(false, null)

        if (AigcClipRepository.hasPendingAigc(getEditModel(), currentNleModel())) {
            saveAndCancelApi?.save(AwS628S0100000_32(this, 29), false)
        }
    }

    override fun isExpanded(): Boolean {
        return getState().visibilityState == PanelVisibility.SHOW ||
            getState().visibilityState == PanelVisibility.SHOW_WITH_ANIMATION
    }

    override fun observeEnabled(): LiveDataSourceAdapter<Boolean> {
        return generatingState
    }

    override fun observeLoading(): LiveDataSourceAdapter<Boolean> {
        return loadingVisibilityState
    }

    fun getLoadingVisibilityState(): g0<Boolean> {
        return loadingVisibilityState
    }

    override fun getSceneFactory(): () -> CreationPromptScene {
        return panelProvider
    }

    override fun isBusy(): Boolean {
        return isFromResultPage
    }

    fun reportAiCreateClick() {
        AiCreateEntranceHelper.sendExitToastClick(getEditModel(), getEditorSession(), "ai_create")
    }

    fun submitGeneration() {
        var param = buildGenerationParam()
        setGenerating(!isAiCreateEnabled, null)

        if (getState().isFromAddPip) {
            editorProAIGCResultsPanelApi?.generateWithParamType(null, AwS426S0200000_32(this, param, 47))
            return
        }

        val nleModel = currentNleModel()
        var matchedSlotId: String? = null
        if (nleModel != null) {
            matchedSlotId = AigcSlotFinder.findSlotByAigcId(nleModel, getState().currentSlotId ?: "")
        }

        if (getState().overrideParam) {
            val clearedParam = param.copy(slotId = "")
            param = clearedParam.copy(replaceSegmentId = getState().replaceSlotId ?: "", insertNew = false)
        } else if (StringUtils.isNotEmpty(matchedSlotId)) {
            param = param.copy(replaceSegmentId = matchedSlotId, insertNew = false)
        }

        val generateWithoutNewQuota = if (!getState().overrideParam && !StringUtils.isNotEmpty(matchedSlotId)) {
            getState().lastImageQuota
        } else {
            false
        }

        aigcGenerator.refresh(param, true, GenerateCallbackWithFlag(this, param, generateWithoutNewQuota))
    }

    override fun generate() {
        requireAuthorization(AwS559S0100000_32(this, 452) as () -> Unit)
    }

    override fun getDiContainer(): DiContainer {
        return container
    }

    fun getEditModel(): VideoPublishEditModel? {
        return editorProLoaderApi?.editModel
    }

    override fun getEnterSource(): String {
        return currentEnterSource
    }

    override fun observeError(): LiveDataSourceAdapter<String> {
        return promptState
    }

    override fun observeReady(): LiveDataSourceAdapter<Boolean> {
        return selectState(GenerateStateProperty.INSTANCE)
    }

    override fun onCreate() {
        super.onCreate()
        bindObservers()
        if (AigcInputCacheSetting.isEnabled()) {
            restoreCachedParams()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        softKeyBoardListener.destroy()
    }

    override fun onStop() {
        super.onStop()
        AigcInputCacheSetting.isEnabled()
    }

    override fun getStateProvider(): () -> EditorProAIGCGeneratePanelStates {
        return stateProvider
    }

    fun createAigcGenerator(): AigcGenerationApi {
        return AigcGenerationApiImpl(getDiContainer(), lifecycleScope)
    }

    fun restoreCachedParams() {
        val imageState = Ref.ObjectRef<AIGCImageLastUserInputs>()
        val imageModelReqKey = AigcPreferences.getStore().getString(
            "model_req_key_image_${AigcPreferences.getUserId()}",
            ""
        )
        val imageLastPromptState = AigcPreferences.getStore().getString(
            "last_prompt_state_image_${AigcPreferences.getUserId()}",
            ""
        )
        val imageAspectRatioValue = AigcPreferences.getStore().getString(
            "aspect_ratio_value_image_${AigcPreferences.getUserId()}",
            ""
        )
        val imageAspectRatioState = AigcPreferences.getStore().getInt(
            "aspect_ratio_state_image_${AigcPreferences.getUserId()}",
            -1
        )
        val imageStylePromptState = AigcPreferences.getStore().getString(
            "style_prompt_state_image_${AigcPreferences.getUserId()}",
            ""
        )
        val imageStylePromptI2I = AigcPreferences.getStore().getString(
            "style_prompt_state_i2i_${AigcPreferences.getUserId()}",
            ""
        )
        val imageStylePrompt = StylePrompt(imageStylePromptState, imageStylePromptI2I)
        val imageStyleEffectId = AigcPreferences.getStore().getString(
            "style_effect_id_state_image_${AigcPreferences.getUserId()}",
            ""
        )
        val imageStyleName = AigcPreferences.getStore().getString(
            "style_name_state_image_${AigcPreferences.getUserId()}",
            ""
        )
        val imageStylePosition = AigcPreferences.getStore().getInt(
            "style_position_state_image_${AigcPreferences.getUserId()}",
            -1
        )
        val imageSelectedImages = AigcPreferences.getStore().getStringArray(
            "selected_image_state_image_${AigcPreferences.getUserId()}",
            emptyArray<String>()
        )
        val imageSelectedSource = AigcPreferences.getStore().getString(
            "selected_image_source_image_${AigcPreferences.getUserId()}",
            ""
        )
        val imageSelectedAi = AigcPreferences.getStore().getInt(
            "selected_image_ai_image_${AigcPreferences.getUserId()}",
            -1
        )
        val imageSelectedMagic = AigcPreferences.getStore().getInt(
            "selected_image_magic_image_${AigcPreferences.getUserId()}",
            -1
        )

        val imageReferenceEnabled = ImageReferenceSetting.isEnabled()
        imageState.element = AIGCImageLastUserInputs(
            if (imageModelReqKey.length > 0) imageModelReqKey else null,
            if (imageLastPromptState.length > 0) imageLastPromptState else null,
            if (imageAspectRatioState != -1) imageAspectRatioState else null,
            if (imageAspectRatioValue.length > 0) imageAspectRatioValue else null,
            if (imageStylePrompt.defaultPrompt.length > 0) imageStylePrompt else null,
            if (imageStyleEffectId.length > 0) imageStyleEffectId else null,
            if (imageStyleName.length > 0) imageStyleName else null,
            if (imageStylePosition != -1) imageStylePosition else null,
            if (imageReferenceEnabled && imageSelectedImages.isNotEmpty()) imageSelectedImages.toList() else null,
            if (imageReferenceEnabled && imageSelectedSource.length > 0) imageSelectedSource else null,
            if (imageReferenceEnabled && imageSelectedAi != -1) imageSelectedAi != 0 else null,
            if (imageReferenceEnabled && imageSelectedMagic != -1) imageSelectedMagic != 0 else null
        )

        val videoState = Ref.ObjectRef<AIGCVideoLastUserInputs>()
        val videoModelReq = AigcPreferences.getStore().getString(
            "model_req_key_video_${AigcPreferences.getUserId()}",
            ""
        )
        val videoModelPromptRephraser = AigcPreferences.getStore().getString(
            "model_prompt_rephraser_key_video_${AigcPreferences.getUserId()}",
            ""
        )
        val videoLastPromptState = AigcPreferences.getStore().getString(
            "last_prompt_state_video_${AigcPreferences.getUserId()}",
            ""
        )
        val videoAspectRatioState = AigcPreferences.getStore().getInt(
            "aspect_ratio_state_video_${AigcPreferences.getUserId()}",
            -1
        )
        val videoDurationState = AigcPreferences.getStore().getInt(
            "duration_state_video_${AigcPreferences.getUserId()}",
            -1
        )
        val videoSelectedImages = AigcPreferences.getStore().getStringArray(
            "selected_image_state_video_${AigcPreferences.getUserId()}",
            emptyArray<String>()
        )
        val videoAspectRatioValue = AigcPreferences.getStore().getString(
            "aspect_ratio_value_video_${AigcPreferences.getUserId()}",
            ""
        )
        val videoDurationValue = AigcPreferences.getStore().getInt(
            "duration_value_video_${AigcPreferences.getUserId()}",
            -1
        )
        val videoSelectedSource = AigcPreferences.getStore().getString(
            "selected_image_source_video_${AigcPreferences.getUserId()}",
            ""
        )
        val videoSelectedAi = AigcPreferences.getStore().getInt(
            "selected_image_ai_video_${AigcPreferences.getUserId()}",
            -1
        )
        val videoSelectedMagic = AigcPreferences.getStore().getInt(
            "selected_image_magic_video_${AigcPreferences.getUserId()}",
            -1
        )

        val videoModelReqResolved: String? = if (videoModelReq.length > 0) videoModelReq else null
        val videoModelPromptRephraserResolved: String? =
            if (videoModelPromptRephraser.length > 0) videoModelPromptRephraser else null
        val videoLastPromptStateResolved: String? = if (videoLastPromptState.length > 0) videoLastPromptState else null
        val videoAspectRatioStateResolved: Int? = if (videoAspectRatioState != -1) videoAspectRatioState else null
        val videoAspectRatioValueResolved: String? = if (videoAspectRatioValue.length > 0) videoAspectRatioValue else null
        val videoDurationStateResolved: Int? = if (videoDurationState != -1) videoDurationState else null
        val videoDurationValueResolved: Int? = if (videoDurationValue != -1) videoDurationValue else null
        val videoSelectedImagesResolved: List<String>? =
            if (videoSelectedImages.isNotEmpty()) videoSelectedImages.toList() else null

        videoState.element = AIGCVideoLastUserInputs(
            videoModelReqResolved,
            videoModelPromptRephraserResolved,
            videoLastPromptStateResolved,
            videoAspectRatioStateResolved,
            videoAspectRatioValueResolved,
            videoDurationStateResolved,
            videoDurationValueResolved,
            videoSelectedImagesResolved,
            if (videoSelectedSource.length > 0) videoSelectedSource else null,
            if (videoSelectedAi != -1) videoSelectedAi != 0 else null,
            if (videoSelectedMagic != -1) videoSelectedMagic != 0 else null
        )

        // Without cached reference images the inputs are applied directly, otherwise they are restored asynchronously
        if (videoSelectedImagesResolved == null && imageState.element.selectedImages == null) {
            setState(AwS391S0200000_32(imageState, videoState, 29))
            return
        }
        lifecycleScope.launch(block = GetInputStatesFromCacheCoroutine(videoState, imageState, this, null))
    }

    override fun observeTagList(): LiveDataSourceAdapter<List<String>> {
        return selectedImagePaths
    }

    override fun isActive(): Boolean {
        return getState().creationType == CreationType.TEXT_TO_IMAGE_CREATION
    }

    override fun reset() {
        if (AigcInputCacheSetting.isEnabled()) {
            setState(AFwS270S0000000_32.`get$arr$`(157))
        }
        setState(AFwS270S0000000_32.`get$arr$`(158))
    }

    override fun observeChecked(): LiveDataSourceAdapter<Boolean> {
        return processingState
    }

    private fun deliverPendingEvent(panel: EditorProAIGCGeneratePanelStates) {
        if (!getState().isFromAddPip && !getState().overrideParam) {
            if (getState().creationType == CreationType.TEXT_TO_IMAGE_CREATION) {
                setState(AwS594S0100000_32(panel, 287))
            } else if (getState().creationType == CreationType.TEXT_TO_VIDEO_CREATION) {
                setState(AwS594S0100000_32(panel, 289))
            }
        }
    }

    private fun requireAuthorization(action: () -> Unit) {
        if (AigcPreferences.isAuthorized()) {
            action.invoke()
            return
        }

        val editModel = getEditModel()
        if (editModel != null) {
            AppLogHelper.onEventV3(
                "ai_create_authorized_popup_show",
                AiCreateEntranceHelper.getParams(editModel, getEditorSession()).map
            )
        }

        val activity: Activity = parentScene.requireActivity()
        val onAgree = AwS391S0200000_32(this, action, 25)
        val onCancel = AwS559S0100000_32(this, 448)
        PromptDialogHelper.showTermsDialog(activity, onAgree, onCancel, null)
    }

    override fun setTitle(title: String) {
        if (!AigcInputCacheSetting.isEnabled()) {
            if (getState().creationType == CreationType.TEXT_TO_IMAGE_CREATION) {
                setState(AwS77S1000000_32(title, 5))
            } else if (getState().creationType == CreationType.TEXT_TO_VIDEO_CREATION) {
                setState(AwS77S1000000_32(title, 6))
            }
        }
        setState(AwS77S1000000_32(title, 4))
    }

    override fun setPosition(position: Int) {
        setState(AwS41S0001000_32(position, 19))
    }

    override fun setPrompt(event: String) {
        val editModel = getEditModel() ?: return

        if (getState().creationType == CreationType.TEXT_TO_IMAGE_CREATION) {
            val aspectRatio = getAspectRatioLabel()
            val styleId = getState().styleEffectIdState ?: "1"
            val styleName = getState().styleNameState ?: ""
            val params = AiCreateEntranceHelper.getParams(editModel, getEditorSession())
            params.appendParam("enter_source", currentEnterSource)
            params.appendIntParam(if (isFromResultPage) 1 else 0, "is_from_result_page")
            params.appendIntParam(if (isFirstAuthorized) 1 else 0, "is_first_authorized")
            params.appendParam("click_button_name", event)
            params.appendParam("aspect_ratio", aspectRatio)
            params.appendParam("ai_image_style_resource_id", styleId)
            params.appendParam("ai_image_style_resource_name", styleName)
            AppLogHelper.onEventV3("click_text_to_image_panel", params.map)
        } else if (getState().creationType == CreationType.TEXT_TO_VIDEO_CREATION &&
            event != "click_upload_reference_image" &&
            event != "click_delete_reference_image"
        ) {
            val session = getEditorSession()
            val aspectRatio = getState().aspectRatioStateAuto
                ?.let { CropRatioUtils.getRatioOptions().getOrNull(it) }
                ?: ""
            AiCreateEntranceHelper.sendTextToVideoPanelClick(
                editModel,
                session,
                currentEnterSource,
                isFromResultPage,
                isFirstAuthorized,
                event,
                aspectRatio,
                getDurationLabel(),
                null
            )
        }
    }

    override fun setVisible(visible: Boolean) {
        if (AigcInputCacheSetting.isEnabled() && visible) {
            deliverPendingEvent(getState())
        }
        SceneNavigation.of(parentScene).removeOnBackPressedListener(backPressListener)
        previewPanelApi?.setCanvasVisible(true)

        val hostActivity = parentScene.mActivity as HostActivity?
        if (hostActivity != null) {
            ImmersionHelper.apply(hostActivity, DefaultBarStyle)
        }

        saveAndCancelApi?.setSwipeEnabled(true)
        setState(AFwS270S0000000_32.`get$arr$`(159))
        notifyPanelDismiss()
        hide()
    }

    override fun setCount(count: Int) {
        setState(AwS41S0001000_32(count, 20))
    }

    fun generateWithParam(param: AIGCGenerationParam) {
        var updatedParam = param
        resultsPanelApi?.let { panel ->
            if (panel.updateParam(getState().replaceSlotId ?: "", param)) {
                val clearedParam = param.copy(slotId = "")
                updatedParam = clearedParam.copy(replaceSegmentId = getState().replaceSlotId ?: "", insertNew = false)
            }
        }

        aigcGenerator.refresh(updatedParam, true, GenerateCallback(this, updatedParam))
    }

    override fun setParam(param: AIGCGenerationParam) {
        restoreParam(param)
        setState(AFwS270S0000000_32.`get$arr$`(162))
    }

    override fun setMode(mode: Int) {
        setState(AwS41S0001000_32(mode, 21))
    }

    fun switchCreationType(type: CreationType) {
        if (getState().creationType != type) {
            if (AigcInputCacheSetting.isEnabled()) {
                deliverPendingEvent(getState())
            }
            setState(AwS594S0100000_32(type, 288))
            reportPanelShow()
            startGeneration()
        }
    }

    suspend fun loadSavedImages(): List<String>? {
        val selectedImages = getState().selectedImages?.value
        if (!selectedImages.isNullOrEmpty()) {
            return withContext(Dispatchers.IO, SaveSelectedImagesCoroutine(selectedImages, null))
        }
        return null
    }

    fun deleteOldPersistentFiles(oldPaths: List<String>) {
        if (oldPaths.isEmpty()) {
            return
        }

        for (path in oldPaths) {
            val old: File = ProtectedFile(path)
            if (old.exists() && old.isFile) {
                if (old.delete()) {
                    val deleted = "Successfully deleted old persistent AIGC file: $path"
                } else {
                    val failed = "Failed to delete old persistent AIGC file: $path"
                }
            }
        }
    }

    override fun restoreParam(param: AIGCGenerationParam) {
        setState(AwS594S0100000_32(param, 286))
    }

    fun reportAiSelection(selected: Boolean) {
        val selectedCount = getState().selectedImages?.value?.size ?: 0
        "select image num =$selectedCount"

        val editModel = getEditModel() ?: return

        if (getState().creationType == CreationType.TEXT_TO_IMAGE_CREATION) {
            var hasSelectedImage = false
            var imageSource: String? = null
            val selectedImages = getState().selectedImages?.value
            if (selectedImages != null && selectedImages.isNotEmpty() && selectedImages.any { it.length > 0 }) {
                hasSelectedImage = true
                imageSource = getState().selectedImageSource ?: ""
            }

            AiCreateEntranceHelper.sendTextToImageGenerateClick(
                editModel,
                getEditorSession(),
                currentEnterSource,
                isFromResultPage,
                isFirstAuthorized,
                getAspectRatioLabel(),
                getState().modelReqKey ?: "",
                getState().styleEffectIdState ?: "1",
                getState().styleNameState ?: "",
                getState().imageGenerateCount ?: 0,
                if (selected) "enable" else "disable",
                hasSelectedImage,
                imageSource,
                null,
                null,
                null
            )
        } else if (getState().creationType == CreationType.TEXT_TO_VIDEO_CREATION) {
            AiCreateEntranceHelper.sendTextToVideoGenerateClick(
                editModel,
                getEditorSession(),
                currentEnterSource,
                isFromResultPage,
                isFirstAuthorized,
                getState().aspectRatioStateAuto?.let { CropRatioUtils.getRatioOptions().getOrNull(it) } ?: "",
                getState().modelReqKey ?: "",
                getDurationLabel(),
                getState().videoGenerateCount ?: 0,
                if (selected) "enable" else "disable",
                if (hasAiEntry()) 1 else 0,
                getState().selectedImageSource ?: "",
                if (getState().selectedImageAIState == true) 1 else 0,
                selectedCount,
                null,
                null,
                null,
                null
            )
        }
    }

    fun updateGeneratingState(generating: Boolean) {
        generatingState.LJII(generating)
    }

    fun reportGenerateClick(state: GenerateTaskState) {
        val editModel = getEditModel() ?: return

        val selectedCount = getState().selectedImages?.value?.size ?: 0

        if (getState().creationType == CreationType.TEXT_TO_IMAGE_CREATION) {
            var hasSelectedImage = false
            var imageSource: String? = null
            val selectedImages = getState().selectedImages?.value
            if (selectedImages != null && selectedImages.isNotEmpty() && selectedImages.any { it.length > 0 }) {
                hasSelectedImage = true
                imageSource = getState().selectedImageSource ?: ""
            }

            AiCreateEntranceHelper.sendTextToImageGenerateStart(
                editModel,
                getEditorSession(),
                currentEnterSource,
                isFromResultPage,
                getAspectRatioLabel(),
                getState().modelReqKey ?: "",
                getState().styleEffectIdState ?: "1",
                getState().styleNameState ?: "",
                getState().imageGenerateCount ?: 0,
                "generate",
                state.epAIGCId ?: "",
                hasSelectedImage,
                imageSource,
                null,
                null,
                null
            )
        } else if (getState().creationType == CreationType.TEXT_TO_VIDEO_CREATION) {
            AiCreateEntranceHelper.sendTextToVideoGenerateStart(
                editModel,
                getEditorSession(),
                currentEnterSource,
                isFromResultPage,
                getState().aspectRatioStateAuto?.let { CropRatioUtils.getRatioOptions().getOrNull(it) } ?: "",
                getState().modelReqKey ?: "",
                getDurationLabel(),
                getState().videoGenerateCount ?: 0,
                "generate",
                state.epAIGCId ?: "",
                if (hasAiEntry()) 1 else 0,
                getState().selectedImageSource ?: "",
                if (getState().selectedImageAIState == true) 1 else 0,
                selectedCount,
                null,
                null,
                null,
                null
            )
        }
    }

    override fun setError(message: String) {
        promptState.LJII(message)
    }

    fun reportGenerateFinished(state: GenerateTaskState) {
        val editModel = getEditModel() ?: return
        val costTime = System.currentTimeMillis() - startTimeMillis

        if (getState().creationType == CreationType.TEXT_TO_IMAGE_CREATION) {
            var hasSelectedImage = false
            var imageSource: String? = null
            val selectedImages = getState().selectedImages?.value
            if (selectedImages != null && selectedImages.isNotEmpty() && selectedImages.any { it.length > 0 }) {
                hasSelectedImage = true
                imageSource = getState().selectedImageSource ?: ""
            }

            AiCreateEntranceHelper.sendTextToImageGenerateStatus(
                editModel,
                getEditorSession(),
                currentEnterSource,
                isFromResultPage,
                getAspectRatioLabel(),
                getState().modelReqKey ?: "",
                getState().styleEffectIdState ?: "1",
                getState().styleNameState ?: "",
                getState().imageGenerateCount ?: 0,
                state.epAIGCId ?: "",
                if (state.isFailed) "fail" else "success",
                costTime,
                state.errorResult?.errorCode?.toString() ?: "",
                state.errorResult?.errorMessage ?: "",
                hasSelectedImage,
                imageSource,
                null,
                null,
                null
            )
        } else if (getState().creationType == CreationType.TEXT_TO_VIDEO_CREATION) {
            AiCreateEntranceHelper.sendTextToVideoGenerateStatus(
                editModel,
                getEditorSession(),
                currentEnterSource,
                isFromResultPage,
                getState().aspectRatioStateAuto?.let { CropRatioUtils.getRatioOptions().getOrNull(it) } ?: "",
                getState().modelReqKey ?: "",
                getDurationLabel(),
                getState().videoGenerateCount ?: 0,
                state.epAIGCId ?: "",
                if (hasAiEntry()) 1 else 0,
                getState().selectedImageSource ?: "",
                if (getState().selectedImageAIState == true) 1 else 0,
                if (state.isFailed) "fail" else "success",
                costTime,
                state.errorResult?.errorCode?.toString() ?: "",
                state.errorResult?.errorMessage ?: "",
                getState().selectedImages?.value?.size ?: 0,
                false,
                null,
                null,
                null,
                null
            )
        }
    }

    fun reportDropdownAction(action: String, creationType: CreationType) {
        val editModel = getEditModel() ?: return
        val enterFrom =
            if (getState().creationType == CreationType.TEXT_TO_IMAGE_CREATION) {
                "text_to_image_panel"
            } else {
                "text_to_video_panel"
            }
        val buttonName =
            if (creationType == CreationType.TEXT_TO_IMAGE_CREATION) {
                "ai_image"
            } else {
                "ai_video"
            }

        val params = AiCreateEntranceHelper.getParams(editModel, getEditorSession())
        params.appendParam("enter_from", enterFrom)
        params.appendParam("enter_source", currentEnterSource)
        params.appendParam("action", action)
        if (action != "show") {
            params.appendParam("button_name", buttonName)
        }

        AppLogHelper.onEventV3("ai_create_dropdown_list", params.map)
    }

    // Copies the reference images to persistent storage, or deletes them when there is no creative info
    suspend fun uploadReferenceImages(oldPaths: List<String>?): List<String>? {
        if (oldPaths == null || oldPaths.isEmpty()) {
            return null
        }

        val editModel = getEditModel()
        if (editModel != null) {
            val creativeInfo = editModel.creativeInfo
            if (creativeInfo != null) {
                return withContext(
                    Dispatchers.IO,
                    CopyReferenceImagesGeneratePanelCoroutine(oldPaths, this, creativeInfo, null)
                )
            }
        }
        deleteOldPersistentFiles(oldPaths)
        return null
    }

    fun setGenerating(generating: Boolean, slotId: String?) {
        if (StringUtils.isNotEmpty(slotId) && getState().replaceSlotId != slotId) {
            return
        }

        processingState.LJII(generating)
        setState(AwS43S0010000_32(generating, 20))
    }

    override fun applyStyle(prompt: StylePrompt, styleId: String, styleName: String, position: Int?) {
        setState(AwS43S2100000_32(prompt, styleId, styleName, 1))
        if (position != null) {
            setState(AwS41S0001000_32(position, 22))
        }
    }

    override fun showTags(tags: List<String>, tab: String, ai: Boolean, magic: Boolean) {
        selectedImagePathsState.LJII(tags)
        setState(AwS2S1120000_32(tab, tags, ai, magic, 0))

        if (getState().creationType == CreationType.TEXT_TO_IMAGE_CREATION) {
            setState(AwS2S1120000_32(tab, tags, ai, magic, 1))
        } else if (getState().creationType == CreationType.TEXT_TO_VIDEO_CREATION) {
            setState(AwS2S1120000_32(tab, tags, ai, magic, 2))
        }
    }

    override fun showGenerate(
        creationType: CreationType,
        returnEventType: String,
        enterSource: String?,
        hasAi: Boolean,
        entryHalfModal: Boolean,
        isTextToImage: Boolean,
        busy: Boolean,
        fromEntryGuide: Boolean
    ) {
        if (isExpanded()) return

        setGenerating(false, null)
        SceneNavigation.of(parentScene).addOnBackPressedListener(this, backPressListener)

        previewPanelApi?.setCanvasVisible(false)
        HideKeyboardHelper.hide(parentScene.mActivity as HostActivity?)

        if (!EditorProLoadState.isInitializing && EditorProLoadState.isInitialized) {
            saveAndCancelApi?.setSwipeEnabled(false)
        }

        isFromResultPage = hasAi || entryHalfModal
        val entryHalfModalAllowed = AigcGuideSetting.isEnabled() && !isFromResultPage && !busy
        if (enterSource != null) {
            currentEnterSource = enterSource
        }

        setState(
            ShowPanelReducer(
                this,
                isTextToImage,
                creationType,
                hasAi,
                entryHalfModal,
                fromEntryGuide,
                entryHalfModalAllowed,
                returnEventType
            )
        )

        startGeneration()
        reportPanelShow()

        show()
        setState(AwS594S0100000_32(creationType, 290))
    }
}
