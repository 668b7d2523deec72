/*
 * Presents the model picker panel and owns its selection logic, acting as presenter for
 * AiCreateModelSelectView through the EditPresenterBase state, scene and actions factories. The
 * view's user actions return here as selectImage, hidePanel and switchTab, which update the shared
 * EPAICreateModelSelectState through setState. configurationApi holds the current creation type:
 * onCreate and setEmptyState read it, and switchTab writes it. Each newly chosen model is also
 * handed to selectedModelState, which observeImages returns to other observers.
 */
package app.ui

import com.bytedance.als.g0

/**
 * AI 创作面板
 */
class AiCreatePanel(
    val parentScene: SceneHost,
    override val diContainer: DiContainer,
) : EditPresenterBase<
    ImageListView,
    AiCreateModelSelectView,
    EPAICreateModelSelectState,
    EPAICreateModelSelectActions,
>(parentScene, diContainer), ImageListView {
    val editingTextApi: EPAICreateEditTextApiComponent by DiDelegates.inject(diContainer, EPAICreateEditTextApiComponent::class.java, null)
    val configurationApi: EPAICreateConfigurationApiComponent by DiDelegates.inject(diContainer, EPAICreateConfigurationApiComponent::class.java, null)
    val panelContext: EPAICreatePanelContext by DiDelegates.inject(diContainer, EPAICreatePanelContext::class.java, null)

    private val sceneProvider: () -> AiCreateModelSelectView = { AiCreateModelSelectView() }

    private val stateProvider: () -> EPAICreateModelSelectState = { EPAICreateModelSelectState() }

    /**
     * Routes the view's callbacks back into this presenter's own methods.
     */
    private val actionsProvider: () -> EPAICreateModelSelectActions = {
        EPAICreateModelSelectActions(
            selectModel = { selectImage(it) },
            hidePanel = { hidePanel() },
            switchTab = { switchTab(it) },
        )
    }

    /**
     * Receives, through LJII, each model that selectImage switches to, and is returned by
     * observeImages.
     */
    private val selectedModelState = g0<AigcModelItem?>(null)

    private val modelSelectView: AiCreateModelSelectView by lazy { sceneProvider() }

    override fun observeImages(): LiveDataSourceAdapter<AigcModelItem?> {
        return selectedModelState
    }

    fun hidePanel() {
        setEmptyState(false)
    }

    /**
     * When the panel is showing, this hides it and reports true; otherwise it leaves the panel
     * alone and reports false.
     */
    override fun isSelecting(): Boolean = if (isShowing()) {
        hidePanel()
        true
    } else false

    /**
     * Loads the model list and creation type into state, then picks a first model only if none is
     * selected yet.
     */
    override fun onCreate() {
        super.onCreate()
        val models = configurationApi.getItems()
        val type = configurationApi.getGenerateParam()
        val selected = currentState().selectedModel != null
        setState { copy(modelList = models, panelUiType = type) }
        if (!selected) {
            val preferredModelId = panelContext.getLaunchParams().preferredModelId
            val preferredModel = if (!preferredModelId.isNullOrBlank()) {
                models.firstOrNull { it.modelId == preferredModelId }
            } else null
            // The preferred model only counts if it supports the current creation type
            val matchedModel = when (type) {
                CreationType.TEXT_TO_VIDEO_CREATION -> preferredModel?.takeIf { it.videoGenTasks != null }
                CreationType.TEXT_TO_IMAGE_CREATION -> preferredModel?.takeIf { it.imageGenTasks != null }
                else -> preferredModel
            }
            // The fallback order is the preferred model if it fits the type, then the first model
            // with matching tasks, then ModelSelectDefaults.pickDefault; for any other type,
            // video-capable models are tried before image-capable ones. Example: with type
            // text-to-image and a preferred model that has only videoGenTasks, matchedModel is
            // null, so the first image-capable model is used. If all three are null, nothing is
            // selected.
            val taskBasedModel = when (type) {
                CreationType.TEXT_TO_VIDEO_CREATION -> models.firstOrNull { it.videoGenTasks != null }
                CreationType.TEXT_TO_IMAGE_CREATION -> models.firstOrNull { it.imageGenTasks != null }
                else -> models.firstOrNull { it.videoGenTasks != null } ?: models.firstOrNull { it.imageGenTasks != null }
            }
            val defaultModel = ModelSelectDefaults.pickDefault(type, models)
            val selectedModel = matchedModel ?: taskBasedModel ?: defaultModel ?: return
            selectImage(selectedModel)
        }
    }

    override fun getStateFactory(): () -> EPAICreateModelSelectState = stateProvider

    override fun getSceneFactory(): () -> AiCreateModelSelectView = sceneProvider

    override fun getActionsFactory(): () -> EPAICreateModelSelectActions = actionsProvider

    /**
     * Position 0 means text-to-video and any other position means text-to-image. The type is
     * written back to configurationApi, so a later setEmptyState(true) or null selectImage reads
     * the same type.
     */
    fun switchTab(position: Int) {
        val type = if (position == 0) CreationType.TEXT_TO_VIDEO_CREATION else CreationType.TEXT_TO_IMAGE_CREATION
        if (currentState().panelUiType == type) return
        setState { copy(panelUiType = type) }
        configurationApi.setGenerateParam(type)
    }

    override fun setEmptyState(showPanel: Boolean) {
        val type = configurationApi.getGenerateParam()
        // Showing re-reads panelUiType from configurationApi; hiding keeps the current value.
        setState {
            copy(
                showPanel = showPanel,
                panelUiType = if (showPanel) type else panelUiType,
            )
        }
        // Showing clears the prompt before show(); hiding refreshes the edit panel before hide().
        if (showPanel) {
            editingTextApi.clearPrompt()
            show()
        } else {
            editingTextApi.refreshPanel()
            hide()
        }
    }

    override fun selectImage(image: AigcModelItem?) {
        if (image != null) {
            // Selecting the same modelId again does nothing, so there is no vibration and no
            // repeat notification.
            if (currentState().selectedModel?.modelId == image.modelId) return
            // Vibrates only when a previous selection existed and a scene context is available, so
            // the first selection made in onCreate is silent.
            currentState().selectedModel?.modelId?.let {
                parentScene.getSceneContext()?.let { context ->
                    VibratorHelper(context).playPattern(0)
                }
            }
            setState { copy(selectedModel = image) }
            selectedModelState.LJII(image)
            return
        }
        // A null image falls back to the first model that supports the current generate type:
        // video-capable for text-to-video, image-capable for any other type. With no models or no
        // match, nothing changes.
        val models = currentState().modelList
        if (models.isEmpty()) return
        val targetType = configurationApi.getGenerateParam()
        val firstModel = when (targetType) {
            CreationType.TEXT_TO_VIDEO_CREATION -> models.firstOrNull { it.videoGenTasks != null }
            else -> models.firstOrNull { it.imageGenTasks != null }
        } ?: return
        val currentId = currentState().selectedModel?.modelId ?: image?.modelId
        // When that model is already selected, the state is refreshed with it but
        // selectedModelState is not fed again.
        if (firstModel.modelId == currentId) {
            setState { copy(selectedModel = firstModel) }
            return
        }
        setState { copy(selectedModel = firstModel) }
        selectedModelState.LJII(firstModel)
    }

    override fun setImages(images: List<AigcModelItem>) {
        // The selection survives only when its modelId is in the new list, and then the new list's
        // item replaces it; otherwise selectedModel becomes null. Example: a selected id "m2" with
        // images lacking "m2" leaves no selection.
        val selectedId = currentState().selectedModel?.modelId
        val selectedModel = selectedId?.let { id -> images.firstOrNull { it.modelId == id } }
        setState { copy(selectedModel = selectedModel, modelList = images) }
    }
}
