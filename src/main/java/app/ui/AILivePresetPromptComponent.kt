package app.ui

import Y.DispatchingConsumer4
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestState
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.ailive.prompt.AILivePhotoPromptManager
import kotlin.jvm.internal.AFwS181S0000000_7

class AILivePresetPromptComponent(
    override val diContainer: DiContainer,
) : BaseComponent3(), AILivePromptInitializer, DiContainerOwner {

    val editModel: VideoPublishEditModel by DiInjection.provide(
        diContainer,
        VideoPublishEditModel::class.java,
        null
    )
    private val disposables = DisposableBag()

    private val promptManagerLazy = LazyFactory2.lazy(
        AFwS181S0000000_7.`get$arr$`(178)
    )

    private val promptManager: AILivePhotoPromptManager
        get() = promptManagerLazy.value as AILivePhotoPromptManager

    private val requestState = BehaviorSubject2<PromptRequestState?>()

    override fun getRequestState(): Observable4<PromptRequestState?> = ObservableWrapper4(this.requestState)

    fun asPromptApi(): AILivePromptInitializer = this

    override fun init() {
        ToolsLog.log(AiAliveLogger.DEFAULT, "AILivePresetPromptV2Component", "init")
        val presetState = ObservableWrapper4(promptManager.presetState)
        disposables.add(
            presetState
                .observeOn(IoScheduler2.mainThread())
                .subscribe(DispatchingConsumer4(this, 31))
        )
        if (ExperimentConfig.getInstance().getBoolean(
                31744,
                "studio_ai_live_new_prompt_page_default_prompt_enable",
                true,
                false
            )
        ) {
            promptManager.requestPresetPrompt()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!disposables.disposed) {
            disposables.dispose()
        }
    }

    override val apiComponent: ComponentMarker
        get() {
            asPromptApi()
            return this
        }
}
