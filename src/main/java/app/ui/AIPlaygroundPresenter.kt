package app.ui

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundGenerateParams
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.UploadImageParam
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS213S0000000_32
import kotlin.jvm.internal.AFwS270S0000000_32
import kotlin.jvm.internal.AwS426S0200000_32
import kotlin.jvm.internal.AwS43S0010000_32
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS594S0100000_32
import kotlin.text.a0
import Y.AObserverS218S0100000_32
import ui.slot.UISlotComponent

class AIPlaygroundPresenter(
    val parentScene: SceneHost6,
    override val diContainer: DiContainer,
    val creativeModel: CreativeModel,
    val activity: HostActivity
) : UISlotComponent<AigcActionView, AIPlaygroundPanelFragment, AIPlaygroundGenerateStates, AIPlaygroundGenerateActions>(parentScene), DiContainerOwner, AigcActionView {

    val aiPlaygroundHeaderApi: AigcGenerationTypeView? by DiProvider.injectLazy(diContainer, AigcGenerationTypeView::class.java, null)
    private val aiPlaygroundPromptApi: AigcPromptView? by DiProvider.injectLazy(diContainer, AigcPromptView::class.java, null)
    val aiPlaygroundLogicApi: AIGCGenerationCallback? by DiProvider.inject(diContainer, AIGCGenerationCallback::class.java, null)
    val aiPlaygroundLoadingApi: AIPlaygroundLoadingView? by DiProvider.inject(diContainer, AIPlaygroundLoadingView::class.java, null)
    private val aiPlaygroundUploadApi: AigcImageUploadView? by DiProvider.injectLazy(diContainer, AigcImageUploadView::class.java, null)
    private val aiPlaygroundSettingsApi: AigcDurationView? by DiProvider.injectLazy(diContainer, AigcDurationView::class.java, null)
    @JvmField
    var hasQuota = true
    @JvmField
    var isGenerating = false
    override val paramsProvider: () -> AIPlaygroundGenerateStates = AFwS213S0000000_32.`get$arr$`(38)
    override val retryAction: () -> AIPlaygroundGenerateActions = AwS559S0100000_32(this, 64)

    override fun setCanGenerate(canGenerate: Boolean) {
        updateState(AwS43S0010000_32(canGenerate, 1))
        if (canGenerate) {
            val allowGeneration = this.canGenerate()
            updateState(AwS43S0010000_32(allowGeneration, 2))
            return
        }
        updateState(AFwS270S0000000_32.`get$arr$`(17))
    }

    override fun onSubmit() {
        val selectedGenerationType = state!!.selectedGenerationType
        val playgroundService = PlaygroundServiceProvider.getService()
        if (playgroundService != null) {
            playgroundService.reportShow(creativeModel, AIVideoToolNames.getToolName(selectedGenerationType))
        }
    }

    override fun handleAction(action: GenerateResult) {
        val quotaInfo = action.quotaRemaining
        val quotaTotal = action.quotaMax
        hasQuota = quotaInfo > 0
        val prefs = AIPlaygroundAuthKeys.prefs
        val cacheKey = "max_ai_video_quota_" + AIPlaygroundAuthKeys.authKey.value
        prefs.storeInt(cacheKey, quotaTotal)
        refreshCanGenerate()
    }

    override fun updateImagePaths(request: String, imagesPayload: String) {
        val playgroundService = PlaygroundServiceProvider.getService()
        if (playgroundService != null) {
            playgroundService.reportImagePaths(creativeModel, AIVideoToolNames.getToolName(state!!.selectedGenerationType), imagesPayload)
        }
    }

    override fun setStyleName(styleName: String) {
        val playgroundService = PlaygroundServiceProvider.getService()
        if (playgroundService != null) {
            val creativeModel = this.creativeModel
            val toolName = AIVideoToolNames.getToolName(state!!.selectedGenerationType)
            val aspectRatio = aiPlaygroundSettingsApi?.getAspectRatio() ?: "9:16"
            val value = aiPlaygroundSettingsApi?.getDuration() ?: 5000
            playgroundService.reportGenerateResult(creativeModel, toolName, styleName, aspectRatio, (value / 1000).toString(), aiPlaygroundPromptApi?.getResourceId() ?: "")
        }
    }

    fun generate() {
        val generationParam = buildGenerationParam() ?: return
        if (!validatePrompt(generationParam)) {
            return
        }
        val prefs = AIPlaygroundAuthKeys.prefs
        val cacheKey = AIPlaygroundAuthKeys.getAuthCacheKey()
        if (!prefs.getBoolean(cacheKey, false)) {
            showConfirmDialog(AwS426S0200000_32(this, generationParam, 11))
            return
        }
        val playgroundService = PlaygroundServiceProvider.getService()
        if (playgroundService != null) {
            playgroundService.reportSubmit(creativeModel, AIVideoToolNames.getToolName(state!!.selectedGenerationType))
        }
        startGeneration(generationParam)
    }

    fun startGeneration(aigcParams: AIGCGenerationParam) {
        val imagePathList = aigcParams.imagePathList
        val imagePaths = if (imagePathList.isEmpty()) ListUtils9.listOfNullable(if (a0.LJJJ(aigcParams.imagePath)) null else aigcParams.imagePath) else imagePathList
        if (!isFaceDetectionEnabled(imagePaths.size)) {
            submitGeneration(aigcParams, false)
        } else {
            CoroutineLauncher.launch(lifecycleScope, null, null, AIPlaygroundFaceCheckTask(this, aigcParams, imagePaths, null), 3)
        }
    }

    private fun isFaceDetectionEnabled(imageCount: Int): Boolean {
        if (FaceDetectionSupport.isSupported() && SettingsProvider.getInstance().getBooleanValue(31744, "studio_ep_ai_enable_face_detection", true, false)) {
            return imageCount > 0
        }
        return false
    }

    private fun showConfirmDialog(eventId: () -> Unit) {
        if (AnchorFeatureGate.isStudioAiToolAnchorEnabled()) {
            ErrorMessages2.showDialog(activity, activity.getString(R.string.csa) + '\n' + activity.getString(R.string.csb), activity.getString(R.string.fkk), activity.getString(R.string.fkj), false, 0, 0, AwS594S0100000_32(eventId, 36), null, true)
        } else {
            ErrorMessages2.showDialog(activity, activity.getString(R.string.fkl, activity.getString(R.string.fkm)), activity.getString(R.string.fkk), activity.getString(R.string.fkj), false, 1, 1, AwS594S0100000_32(eventId, 37), null, true)
        }
    }

    private fun buildGenerationParam(): AIGCGenerationParam {
        val uploadImages = aiPlaygroundUploadApi?.getUploadImages() ?: EmptyList2
        val collection = ArrayList<UploadImageParam>()
        for (element in uploadImages) {
            if (!a0.LJJJ(element.path)) {
                collection.add(element)
            }
        }
        val uploadImages2 = collection
        val items = ArrayList<String?>(CollectionUtils2.capacityOf(uploadImages2, 10))
        for (imageParam in uploadImages2) {
            items.add(imageParam.path)
        }
        val imagePaths = items
        val useImageList: Boolean
        if (imagePaths.size > 1) {
            useImageList = true
        } else {
            useImageList = false
        }
        val i2vParam = state?.selectedGenerationType ?: AIGenerationType.TEXT_TO_VIDEO
        val generationParams = AIPlaygroundGenerateParams(i2vParam, uploadImages2)
        val imagePath = ListUtils17.lastItemOf(imagePaths) ?: ""
        val prompt = aiPlaygroundPromptApi?.getPromptText() ?: ""
        val duration = aiPlaygroundSettingsApi?.getDuration() ?: 5000
        val aspectRatio = aiPlaygroundSettingsApi?.getAspectRatio() ?: "9:16"
        var isValidPath: List<String?> = imagePaths
        if (!useImageList) {
            isValidPath = EmptyList2
        }
        val promptType = aiPlaygroundPromptApi?.getPromptType() ?: AigcPromptType.BY_USER
        val promptTypeValue = promptType.getValue()
        val anchorEnabled = AnchorFeatureGate.isStudioAiToolAnchorEnabled()
        val anchorEnabledRecheck = AnchorFeatureGate.isStudioAiToolAnchorEnabled()
        return AIGCGenerationParam(null, AIGCGenerationParamType.T2V_TYPE, imagePath, "", false, false, prompt, null, null, null, 0, duration, aspectRatio, null, "", true, isValidPath, null, promptTypeValue, null, null, generationParams, anchorEnabled, anchorEnabledRecheck)
    }

    fun submitGeneration(params: AIGCGenerationParam, isAdjusted: Boolean) {
        if (isGenerating) {
            return
        }
        isGenerating = true
        CoroutineLauncher.launch(lifecycleScope, null, null, AIPlaygroundGenerateAndNavCoroutine(this, params, null, isAdjusted), 3)
    }

    fun refreshCanGenerate() {
        val allowGeneration = canGenerate() && state!!.allowGeneration != false
        updateState(AwS43S0010000_32(allowGeneration, 3))
    }

    private fun canGenerate(): Boolean {
        if (!ServiceLocator30.getInstance().getAccountService().isLogin()) {
            return false
        }
        if (!hasQuota) {
            return false
        }
        if ((aiPlaygroundPromptApi?.getPromptText()?.length ?: 0) > 1500) {
            return false
        }
        when (state!!.selectedGenerationType) {
            AIGenerationType.TEXT_TO_VIDEO -> {
                val prompt = aiPlaygroundPromptApi?.getPromptText()
                return prompt != null && prompt.length > 0
            }
            AIGenerationType.IMAGE_TO_VIDEO -> {
                val images = aiPlaygroundUploadApi?.getUploadImages()
                return images != null && !images.isEmpty()
            }
            AIGenerationType.AI_TRANSITION -> {
                return aiPlaygroundUploadApi?.getUploadImages()?.size == 2
            }
            else -> return false
        }
    }

    private fun validatePrompt(params: AIGCGenerationParam): Boolean {
        val uploadImages = aiPlaygroundUploadApi?.getUploadImages() ?: EmptyList2
        val promptExceedLimit = params.promptDescription.length > 1500
        val result: GenerateResultError = if (!ServiceLocator30.getInstance().getAccountService().isLogin()) {
            GenerateResultError(-7, null, 0, null, null, 29)
        } else if (!canUseFeature(activity)) {
            GenerateResultError(-47364, null, 0, null, null, 29)
        } else if (!hasQuota) {
            val prefs = AIPlaygroundAuthKeys.prefs
            val cacheKey = "max_ai_video_quota_" + AIPlaygroundAuthKeys.authKey.value
            GenerateResultError(5, null, prefs.getInt(cacheKey, 15), null, null, 21)
        } else if (promptExceedLimit) {
            GenerateResultError(-5, null, 1500, null, null, 21)
        } else if (state!!.selectedGenerationType == AIGenerationType.TEXT_TO_VIDEO && params.promptDescription.length == 0) {
            GenerateResultError(-2, null, 0, null, null, 29)
        } else if (state!!.selectedGenerationType == AIGenerationType.AI_TRANSITION && uploadImages.size < 2) {
            GenerateResultError(-3, null, 0, null, null, 29)
        } else if (state!!.selectedGenerationType == AIGenerationType.IMAGE_TO_VIDEO && uploadImages.isEmpty()) {
            GenerateResultError(-3, null, 0, null, null, 29)
        } else {
            return true
        }
        val string = ErrorMessages2.getErrorMessage(activity, result)
        if (!activity.isFinishing()) {
            val toastBuilder = ToastBuilder6(activity)
            toastBuilder.setMessage(string)
            toastBuilder.setAutoDismiss(false)
            toastBuilder.show()
        }
        return false
    }

    private fun observeLiveData() {
        val headerApi = aiPlaygroundHeaderApi
        val selectedGenerationTypeLiveData = headerApi?.getSelectedGenerationTypeLiveData()
        if (selectedGenerationTypeLiveData != null) {
            selectedGenerationTypeLiveData.observe(this, AObserverS218S0100000_32(this, 14))
        }
        val promptApi = aiPlaygroundPromptApi
        val animationEventLiveData = promptApi?.getAnimationEventLiveData()
        if (animationEventLiveData != null) {
            animationEventLiveData.observe(this, AObserverS218S0100000_32(this, 15))
        }
        val promptApi2 = aiPlaygroundPromptApi
        val promptLiveData = promptApi2?.getPromptLiveData()
        if (promptLiveData != null) {
            promptLiveData.observe(this, AObserverS218S0100000_32(this, 16))
        }
        val uploadApi = aiPlaygroundUploadApi
        val uploadImagesLiveData = uploadApi?.getUploadImagesLiveData()
        if (uploadImagesLiveData != null) {
            uploadImagesLiveData.observe(this, AObserverS218S0100000_32(this, 17))
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeLiveData()
    }

    fun clearPrompt() {
        aiPlaygroundPromptApi?.resetPrompt()
    }

    override fun show() {
        super.show()
    }

    companion object {
        @JvmStatic
        fun canUseFeature(context: Context): Boolean {
            try {
                return FeatureAvailability.isAvailable()
            } catch (e: Exception) {
                return false
            }
        }
    }
}
