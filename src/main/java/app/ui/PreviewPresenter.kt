/*
 * Presents a preview panel whose state holds image tags (paths) and a selected index. On creation
 * it binds observers and loads tags, first from the panel's current parameter, then from the last
 * user inputs' reference images, which are copied on an IO coroutine. Selecting an index marks a
 * pending reload and opens an album page. The text panel is refreshed once the navigation panel
 * state next emits a non-null value. Collaborators come from the DI container through property
 * delegates.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.als.StateHolder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.creativeInfo
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class PreviewPresenter(
    private val sceneHost: SceneHost6,
    override val diContainer: DiContainer,
) : EditPresenterBase<TagListView, AigcImagePickFragment, AiCreatePreviewStates, EpaiCreatePreviewActions>(sceneHost, diContainer),
    TagListView {

    private val panelContext: EPAICreatePanelContext by diContainer.inject(EPAICreatePanelContext::class.java, null)
    /**
     * Each factory lambda is stored once, so its getter returns the same instance, while every
     * call of the lambda builds a fresh object.
     */
    private val stateProvider: () -> AiCreatePreviewStates = { AiCreatePreviewStates() }
    override fun getStateFactory(): () -> AiCreatePreviewStates = stateProvider
    private val sceneProvider: () -> AigcImagePickFragment = { AigcImagePickFragment() }
    override fun getSceneFactory(): () -> AigcImagePickFragment = sceneProvider
    private val navProvider: () -> EpaiCreatePreviewActions = { getNavigation() }
    override fun getNavigationHandle(): () -> EpaiCreatePreviewActions = navProvider

    /**
     * Set by setSelectedIndex and cleared in refreshIfPending, so each selection triggers at most
     * one panel refresh.
     */
    private var needsReload = false

    private val editorProLoaderApi: EditorProLoaderApi by diContainer.inject(EditorProLoaderApi::class.java, null)
    private val topBarApiComponent: EPAICreateTopBarApiComponent by diContainer.inject(EPAICreateTopBarApiComponent::class.java, null)
    val editTextApiComponent: EPAICreateEditTextComponent by diContainer.inject(EPAICreateEditTextComponent::class.java, null)

    private val configComponent: EPAICreateConfigurationApiComponent by diContainer.inject(EPAICreateConfigurationApiComponent::class.java, null)
    private val navApi: EPPanelNavApiComponent by diContainer.inject(EPPanelNavApiComponent::class.java, null)
    /**
     * setSelectedImages writes this holder, and its observer copies the value into tags.
     */
    private val selectedImages = StateHolder<List<String>>(null)
    /**
     * Built on first access through getEditorProApi and bound to this presenter's lifecycleScope.
     */
    private val editorProApi = lazy { createGenerationApi() }

    private fun getEditModel(): VideoPublishEditModel? {
        return editorProLoaderApi.getEditModel()
    }

    fun createGenerationApi(): AigcGenerationApi = AigcGenerationApiImpl(diContainer, lifecycleScope)

    fun getEditorProApi(): AigcGenerationApi = editorProApi.value

    /**
     * Keeps the latest copy job so that a new fallback load cancels the previous one.
     */
    private var generateJob: Job? = null
    override val tags: List<String>
        get() = state.tags

    override val tagsObserver: LiveDataSourceAdapter<List<String>>
        get() = selectedImages

    override fun onCreate() {
        super.onCreate()
        // Observers are bound before the first load, so later template and navigation changes
        // reuse the same path.
        bindObservers()
        loadReferenceImages()
    }

    /**
     * Appends without checking for duplicates, so the same url can appear twice.
     */
    override fun addTag(url: String) {
        mutate {
            copy(tags = tags.toMutableList().apply {
                add(url)
            })
        }
    }

    private fun bindObservers() {
        topBarApiComponent.templates.observe(this) {
            loadReferenceImages()
        }
        selectedImages.observe(this) {
            // A null value clears the tags instead of leaving them unchanged.
            mutate { copy(tags = it ?: emptyList()) }
        }
        navApi.panelState().observe(this) {
            // Null panel states are ignored, so a pending reload waits for a real state.
            if (it != null) {
                refreshIfPending()
            }
        }
    }

    /**
     * Picks tags in priority order: images from the current parameter, then capped reference
     * images from the last user inputs. For example, with no parameter and a DEFAULT request,
     * uiImages is empty, so the fallback runs.
     */
    private fun loadReferenceImages() {
        val model = panelContext.currentParam
        val uiImages: List<String> = when {
            model == null -> {
                // Without a parameter, the current slot's image is used only for a non-default
                // request while the publish optimization flag is off. Blank paths are dropped.
                if (panelContext.requestInfo != EditorModeNewEdit.DEFAULT && !FeatureFlag6.isVideoPublishOptimizeEnabled.value) {
                    listOfNotNull(resolveImagePath()).filter { !it.isBlank() }
                } else {
                    emptyList()
                }
            }
            panelContext.isVideoPublish -> {
                model.imagePathList.filter { !it.isBlank() }
            }
            else -> {
                val imagePath = model.imagePath
                listOfNotNull(if (imagePath.isBlank()) null else imagePath)
            }
        }

        // The early return skips the async path and leaves any running generateJob untouched.
        if (uiImages.isNotEmpty()) {
            mutate { copy(tags = uiImages) }
            return
        }

        val userInputs = panelContext.getLastUserInputs()
        // Text-to-video caps references at 2. Otherwise the cap is the largest imageMaxRefCount
        // across the model's image tasks, or 0 without a config. For example, counts 1 and 3 give
        // 3, so five inputs become the first three. A cap of 0 leaves take empty,
        // resolveCreativeImages returns null, and tags stay as they are.
        val (all, maxSize) = when {
            userInputs.type == CreationType.TEXT_TO_VIDEO_CREATION.toString() ->
                (userInputs.referenceImages ?: emptyList()) to 2
            else -> {
                val editModel = getEditModel()
                // Template mode is false when there is no edit model.
                val isTemplateMode = editModel != null && editModel.creativeModel.pugcTemplateData.isFromCreateTemplate
                val tasks = DefaultModels.getModelConfig(userInputs.modelKey, isTemplateMode)
                (userInputs.referenceImages ?: emptyList()) to (tasks?.imageGenTasks?.maxOfOrNull { it.imageMaxRefCount } ?: 0)
            }
        }

        generateJob?.cancel()
        generateJob = lifecycleScope.launch {
            val images = resolveCreativeImages(all.take(maxSize))
            // A null or empty result leaves the current tags in place.
            if (!images.isNullOrEmpty()) {
                mutate { copy(tags = images) }
            }
        }
    }

    /**
     * For a magic-category slot that is present in the edit model, this returns the file path
     * stored in the magic map under the slot's cache URL. Otherwise it reads a path through the
     * slot's accessor chain. The result is null when there is no slot or edit model, or when any
     * step yields null.
     */
    private fun resolveImagePath(): String? {
        val tab = getPlayerComponent()?.getCurrentSlot() ?: return null
        val model = panelContext.editModel ?: return null
        if (MagicEffectUtils.isMagicCategory(tab) && AigcClipRepository.isSlotInModel(model, tab)) {
            val cacheUrl = tab.getCacheUrl()
            val info = model.creativeModel.editorProAIGCInfoModel.magicI2IInfoModelMap.get(cacheUrl)
            return info?.filePath
        }

        return getPlayerComponent()
            ?.getCurrentSlot()?.LJIJJLI()?.LIZIZ()?.LIZJ()
    }

    fun refreshIfPending() {
        // The flag is cleared before refreshing, so a second call does nothing until
        // setSelectedIndex sets it again.
        if (!needsReload) return
        needsReload = false
        editTextApiComponent.refreshPanel()
    }

    fun showHintText(text: String) {
        editTextApiComponent.setTitle(text)
        configComponent.setState(AigcPromptType.BY_HINT)
    }

    fun dispatchAction(action: ClickEvent7) {
        // The tracker is chosen by the generation type: text-to-video goes to the video report,
        // and every other type goes to the image report.
        if (configComponent.getGenerateParam() == CreationType.TEXT_TO_VIDEO_CREATION) {
            AigcGenerationTracker.reportTextToVideoPanelClick(panelContext.requestInfo, action)
        } else {
            AigcGenerationTracker.reportTextToImagePanelClick(panelContext.requestInfo, action)
        }
    }

    /**
     * Turns the callback-based refresh into a suspend call that resumes with the items the
     * callback receives.
     */
    suspend fun uploadImages(imagePaths: List<String>): List<PromptItem> = suspendCancellableCoroutine {
        getEditorProApi().refresh(imagePaths) { items ->
            it.resume(items)
        }
    }

    /**
     * Returns null for null or empty input, or when the edit model or its creativeInfo is missing.
     * Otherwise the copy runs on Dispatchers2.IO.
     */
    suspend fun resolveCreativeImages(items: List<String>?): List<String>? {
        if (items.isNullOrEmpty()) return null
        val creativeInfo = getEditModel()?.creativeInfo ?: return null

        return withContext(Dispatchers2.IO) {
            copyReferenceImages(items, creativeInfo)
        }
    }

    fun setSelectedImages(items: List<String>?) {
        selectedImages.value = items
    }

    override fun setSelectedIndex(index: Int) {
        // The index and reload flag are set before the early returns, so the text panel refreshes
        // on the next navigation state even when no page opens.
        mutate { copy(selectedIndex = index) }
        needsReload = true

        val activity = sceneHost.mActivity ?: return
        val editModel = getEditModel() ?: return

        // The branches differ only in the bundle's boolean argument and in openPage versus
        // openPageWithResult. The plain page is used unless the model is an AI-create entry and
        // the gate is positive.
        if (!EditorProNleSync.isAiCreateEntry(editModel) || !CompositeGate.isSettingPositive()) {
            val isImagePanel = configComponent.getGenerateParam() == CreationType.TEXT_TO_IMAGE_CREATION
            val bundle = AlbumBundleFactory.createBundle(editModel, false)
            if (isImagePanel) {
                bundle.putBoolean("key_is_ep_ai_image_panel", true)
            }
            SchemeRouter4.instance().openPage(activity, bundle, PREVIEW_SETTING_REQ, PREVIEW_SETTING_REQ)
        } else {
            val isImagePanel = configComponent.getGenerateParam() == CreationType.TEXT_TO_IMAGE_CREATION
            val bundle = AlbumBundleFactory.createBundle(editModel, true)
            if (isImagePanel) {
                bundle.putBoolean("key_is_ep_ai_image_panel", true)
            }
            SchemeRouter4.instance().openPageWithResult(activity, bundle, PREVIEW_SETTING_REQ, PREVIEW_SETTING_REQ)
        }
    }

    /**
     * Deletes each listed path that exists as a regular file. The tags in state are not changed.
     */
    override fun setTags(items: List<String>) {
        if (items.isEmpty()) return
        for (item in items) {
            val file = LocalFile(item)
            // Missing paths and directories are skipped, and a failed delete is not retried.
            if (file.exists() && file.isFile) {
                // the status messages are built but not emitted anywhere
                if (file.delete()) "Successfully deleted old persistent AIGC file: $item" else "Failed to delete old persistent AIGC file: $item"
            }
        }
    }

    companion object {
        /**
         * Request code passed in both request arguments when the album page opens.
         */
        private const val PREVIEW_SETTING_REQ = 10008
    }
}
