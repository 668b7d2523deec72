/*
 * Wires the AI live photo feature into the image editor. Its collaborators come from the DI
 * container through property delegates. The edit model's current prompt is copied into the page
 * data cache on creation and whenever the preview's edit-enabled state emits. AI live actions go
 * either to the toolbar or to the core API, and all of them are dropped while the quota API says
 * it can refresh quota. The component returns itself as both its API component and its switch API.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class AILivePhotoComponent(
        private val host: SceneHost6,
        override val diContainer: DiContainer,
): BaseComponent2(), AILiveSwitchApi, DiContainerOwner {
    companion object

    val editModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val editPreviewApi by DiProvider.inject(diContainer, ImageEditPreviewApi::class.java, null)
    /**
     * injectOrNull delegates may yield null, so the prompt, quota and guide APIs are only reached
     * through safe calls.
     */
    val aiLivePromptApi by DiProvider.injectOrNull(diContainer, AILivePromptApi::class.java, null)
    private val imageAILiveToolbarApi by DiProvider.inject(diContainer, ImageAILiveToolbarApi::class.java, null)
    private val imageAILiveCoreApi by DiProvider.inject(diContainer, ImageAILiveCoreApi::class.java, null)
    val aiLiveQuotaApi by DiProvider.injectOrNull(diContainer, AILiveQuotaLogicApi::class.java, null)
    private val aiLiveGuideApi by DiProvider.injectOrNull(diContainer, AILiveGuideApi::class.java, null)

    private fun bindPromptModel() {
        updatePromptModel(AiLivePhotoHelper.getCurrentPrompt(editModel))
    }

    private fun observePromptChanges() {
        LiveDataUtils.observe(editPreviewApi.editEnabled, this) {
            bindPromptModel()
        }
    }

    override fun getEnabledFlow() = imageAILiveToolbarApi.getEnabledFlow()

    /**
     * hasAutoShow is set before the AutoShowAction(0) goes through register, so the quota check
     * there still applies and can drop it.
     */
    fun showAutoPromptIfNeeded() {
        if (AiLivePhotoHelper.shouldAutoShowSheet(editModel)) {
            editModel.aiLivePhotoModel.hasAutoShow = true
            register(AutoShowAction(0))
        }
    }

    /**
     * Toolbar-sourced entry actions also set generateSidebarType to 1 and report an entrance
     * click. Every other action, including entry actions from other sources, goes to the core API.
     */
    override fun register(action: AILiveAction) {
        if (aiLiveQuotaApi?.canRefreshQuota() == true) return
        if (action is AILiveEntryAction && action.source == EntrySource.TOOLBAR) {
            editModel.aiLivePhotoModel.mobParam.generateSidebarType = 1
            imageAILiveToolbarApi.handleAction(action)
            AiLivePhotoEventReporter.reportClickEntrance(editModel)
        } else {
            imageAILiveCoreApi.dispatchAction(action)
        }
    }

    /**
     * A null prompt leaves the cached prompt as it was instead of clearing it.
     */
    fun updatePromptModel(promptInfo: PromptModel?) {
        editModel.aiLivePhotoModel.pageDataCache.let { cache ->
            if (promptInfo != null) {
                cache.setPromptModel(promptInfo)
            }
        }
    }

    override fun getApiComponent(): ApiComponent {
        asSwitchApi()
        return this
    }

    /**
     * The prompt is bound once right away, then on emissions of editEnabled.
     */
    override fun onCreate() {
        super.onCreate()
        bindPromptModel()
        observePromptChanges()
    }

    fun asSwitchApi(): AILiveSwitchApi {
        return this
    }
}
