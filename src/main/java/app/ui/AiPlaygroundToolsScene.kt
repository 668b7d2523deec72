package app.ui

import Y.AObserverS194S0100000_7
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCPromptInfo
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundGenerateParams
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.UploadImageParam
import kotlin.jvm.internal.AFwS228S0000000_7
import kotlin.jvm.internal.AwS218S0300000_7
import kotlin.jvm.internal.AwS253S0300000_7
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS569S0100000_7
import scene.BaseReduxScene

class AiPlaygroundToolsScene(
    private val parentScene: SceneHost3,
    private val diContainer: DiContainer,
    bundle: Bundle?,
) : BaseReduxScene<PlaygroundBackHandler, AIPlaygroundToolsScene, AIPlaygroundToolsStates,
        AIPlaygroundToolsActions>(parentScene), ApiComponentOwner, PlaygroundBackHandler {

    private val originCreativeModel: CreativeModel by DiInjection.inject(
        getDiContainer(), CreativeModel::class.java, null
    )

    private val aiPlaygroundLoadingApi: DisplayOption3 by DiInjection.inject(
        getDiContainer(), DisplayOption3::class.java, null
    )

    private val promptInfo: AIGCPromptInfo? = bundle?.getString("prompt_info")
        ?.let { ModelConverter.fromJson(it, AIGCPromptInfo::class.java) }?.let { info ->
            // Configured durations are scaled by 1000 before comparing with the prompt's duration
            val fpsList =
                StudioAiConfig.getDurations().map { (it.toDouble() * 1000).toInt() }
            if (fpsList.isNotEmpty() && !fpsList.contains(info.duration)) {
                AIGCPromptInfo(info.prompt, info.images, fpsList.first(), info.aspectRatio, info.type)
            } else {
                info
            }
        }

    private val statesProvider: Function0<AIPlaygroundToolsStates> =
        AwS534S0100000_7(this, 48) as Function0<AIPlaygroundToolsStates>

    private val actionsProvider: Function0<AIPlaygroundToolsActions> =
        AwS534S0100000_7(this, 49) as Function0<AIPlaygroundToolsActions>

    private fun observeCommands() {
        aiPlaygroundLoadingApi.getLoadingLiveData().observe(this, AObserverS194S0100000_7(this, 3))
    }

    private fun initGenerationParam() {
        val mediaItem: EditorProAIGCMediaItemModel? = ListUtils10.firstOrNull(
            getCurrentCreativeModel()
                .editorProAIGCInfoModel.editorProAIGCMediaItemModelList
        )
        val generationParam = mediaItem?.param ?: AIGCGenerationParam()
        if (generationParam.aiPlaygroundGenerateParams.aiPlaygroundGenerationType != AIGenerationType.NONE) {
            this.navigateTo(AwS569S0100000_7(generationParam, 84))
            return
        }
        if (this.promptInfo == null) {
            this.navigateTo(AFwS228S0000000_7.`get$arr$`(50))
        } else {
            this.submitPromptInfo()
        }
    }

    private fun submitPromptInfo() {
        val promptInfo = this.promptInfo ?: return
        val prompt = promptInfo.prompt
        val duration = promptInfo.duration
        val aspectRatio = promptInfo.aspectRatio
        val type = FunctionFactory.toAigcType(promptInfo)
        val images = promptInfo.images
        // One placeholder upload entry per prompt image
        val uploadImageParams = images.map {
            UploadImageParam("placeholder", -1, -1, false)
        }
        val aiPlaygroundGenerateParams =
            AIPlaygroundGenerateParams(type, uploadImageParams)
        val generationParams = AIGCGenerationParam(
            paramType = AIGCGenerationParamType.T2V_TYPE,
            taskId = "",
            isRetry = false,
            prompt = prompt,
            duration = duration,
            aspectRatio = aspectRatio,
            perfMonitorInfo = "",
            agentFlag = true,
            aiPlaygroundGenerateParams = aiPlaygroundGenerateParams,
            fromFragment = FeatureGate.isEnabled(),
            fromNoPremiumProcess = FeatureGate.isEnabled(),
        )
        if (FunctionFactory.toAigcType(this.promptInfo) == AIGenerationType.TEXT_TO_VIDEO) {
            this.navigateTo(AwS569S0100000_7(generationParams, 85))
        } else {
            this.navigateTo(AwS569S0100000_7(generationParams, 86))
            val currentCreativeInfoModel =
                this.getCurrentCreativeModel().creativeInfo
            val imagesAndHasFace =
                promptInfo.images.map { Pair(it.url, it.hasFace == 1) }
            val downloadActions = AwS218S0300000_7(generationParams, aiPlaygroundGenerateParams, this, 2)
            val uploadImageActions = AwS253S0300000_7(generationParams, aiPlaygroundGenerateParams, this, 9)
            val imageUrls = imagesAndHasFace.map { it.first }
            CoroutineLauncher4.launch(this.lifecycleScope) {
                downloadImages(imageUrls, downloadActions, uploadImageActions, currentCreativeInfoModel, imagesAndHasFace)
            }
        }
    }

    override fun activatedActionsProvider(): Function0<AIPlaygroundToolsActions> {
        return this.actionsProvider
    }

    override fun dismissPanel() {
        this.navigateTo(AFwS228S0000000_7.`get$arr$`(49))
    }

    override fun elementCacheItems(bundle: Bundle?): Boolean {
        bundle ?: return false
        this.navigateTo(AwS569S0100000_7(bundle, 87))
        return true
    }

    fun getCurrentCreativeModel(): CreativeModel {
        return this.originCreativeModel
    }

    override fun getDiContainer(): DiContainer {
        return this.diContainer
    }

    fun getParentScene(): SceneHost3 {
        return this.parentScene
    }

    fun isNotTextToVideo(promptInfo: AIGCPromptInfo?): Boolean {
        promptInfo ?: return false
        return FunctionFactory.toAigcType(promptInfo) != AIGenerationType.TEXT_TO_VIDEO
    }

    override fun onBackPressed(): Boolean {
        if (aiPlaygroundLoadingApi.getVisibility()) {
            return false
        }
        this.navigateTo(AFwS228S0000000_7.`get$arr$`(51))
        return true
    }

    override fun onCreate() {
        super.onCreate()
        this.initGenerationParam()
        this.observeCommands()
    }

    public override fun stateProvider(): Function0<AIPlaygroundToolsStates> {
        return this.statesProvider
    }

    override fun setListener(onActionsCollectSubbed: GenerateResult?) {
        this.navigateTo(AwS569S0100000_7(onActionsCollectSubbed, 88))
    }
}
