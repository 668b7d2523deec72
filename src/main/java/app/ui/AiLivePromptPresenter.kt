package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.ailive.newprompt.NewPromptPageModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS181S0000000_7
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS569S0100000_7
import Y.DispatchingConsumer4
import lambdas.ObserverLambda
import ui.slot.UISlotComponent

/**
 * Prompt 阶段协调器：管理 Prompt、媒体选择与状态广播
 */
class AiLivePromptPresenter(
    override val diContainer: DiContainer,
    val pageArgs: SceneHost6
) : UISlotComponent<AILiveStateSource, AiLivePromptScene, AILivePhotoStatesV2, AILivePhotoActionsV2>(pageArgs),
    AILiveStateSource,
    DiContainerOwner {

    // 依赖
    val pageModel by inject<NewPromptPageModel>()
    val editModel by inject<VideoPublishEditModel>()
    private val aiLivePromptV2Api by inject<AILivePresetPromptV2Api>()
    val aiChoosePhotoApi by inject<AILiveChoosePhotoApi>()
    val aiLiveWritingApi by inject<AILiveWritingApi>()
    val aiUploadImageApi by inject<AILiveUploadImageApi>()
    val aiLiveQuotaV2Api by inject<AILiveQuotaV2Api>()

    // 生命周期与内部状态
    private val disposables = DisposableBag()
    private val refreshSignal = MutableLiveData<Unit>()
    private val generationState = MutableLiveData<Generation>()

    // UI装配
    val promptProvider: () -> AiLivePromptScene = AFwS181S0000000_7.`get$arr$`(174)
    override val stateProvider: () -> AILivePhotoStatesV2 = AwS534S0100000_7(this, 325)
    override val actionProvider: () -> AILivePhotoActionsV2 = AwS534S0100000_7(this, 326)

    var initialized = false

    override fun onCreate() {
        super.onCreate()
        bindObservers()
        initPrompt()
    }

    private fun bindObservers() {
        disposables.add(
            aiLivePromptV2Api.requestState
                .observeOn(MainScheduler.mainThread())
                .subscribe(DispatchingConsumer4(this, 22))
        )
        aiChoosePhotoApi.mediaLiveData.observe(this, ObserverLambda(this, 27))
    }

    private fun initPrompt() {
        aiLivePromptV2Api.init()
        if (currentStates().mediaModel.path.isNotEmpty()) {
            aiUploadImageApi.cacheText(currentStates().mediaModel.path)
        }
        val prompt = editModel.aiLivePhotoModel.currentPageData().prompt
        if (prompt != null && !prompt.isEmptyPrompt()) {
            applyPrompt(prompt)
        } else {
            val model = AiLivePhotoHelper.getCurrentPrompt(editModel)
            if (model.promptType == PromptType.NONE) {
                applyDefaultPrompt()
            } else {
                applyPrompt(model)
            }
        }
        // 上报生成页曝光，带上当前 Prompt 类型
        val curPrompt = currentStates().curPrompt
        val eventParams = AiLivePhotoEventReporter.buildBaseParams(editModel)
        eventParams.appendParam("default_prompt_type", curPrompt.promptTypeMob)
        EventLogger.logEvent("ai_livephoto_generate_page_show", eventParams.params)
    }

    private fun applyDefaultPrompt() {
        if (!currentStates().curPrompt.isEmptyPrompt()) return
        applyPrompt(
            PromptModelFactory.create(
                ResourceUtils.getString(R.string.gc),
                PromptType.DEFAULT,
                true
            )
        )
    }

    override fun onResume() {
        super.onResume()
        postToScene(AwS569S0100000_7(this, 340))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!disposables.isDisposed) disposables.dispose()
    }

    override fun getSceneFactory(): () -> AiLivePromptScene = promptProvider

    override fun promptLiveData(): LiveData<Generation> = generationState

    override fun getCloseEvent(): LiveData<Unit> = refreshSignal

    /**
     * 用所选媒体更新状态
     */
    fun onMediaChosen(model: MediaModel) {
        postToScene(AwS569S0100000_7(model, 341))
    }

    /**
     * 推送 Prompt 状态：同步写入 UI 与缓存
     */
    fun applyPrompt(model: PromptModel) {
        postToScene(AwS569S0100000_7(model, 342))
        val current = editModel.aiLivePhotoModel.pageDataCache
        AwS569S0100000_7(model, 343).invoke(current)
    }
}
