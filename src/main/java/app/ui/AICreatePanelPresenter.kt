package app.ui

import android.content.Context
import app.lambda.ObserverLambda
import com.bytedance.als.StateHolder
import kotlin.jvm.internal.AFwS213S0000000_32
import kotlin.jvm.internal.AFwS270S0000000_32
import kotlin.jvm.internal.AwS133S0101000_32
import kotlin.jvm.internal.AwS140S1100000_32
import kotlin.jvm.internal.AwS26S1201000_32
import kotlin.jvm.internal.AwS43S0010000_32
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS594S0100000_32
import kotlin.jvm.internal.AwS6S0020000_32
import kotlin.jvm.internal.AwS77S1000000_32

class AICreatePanelPresenter(
    private val page: LyricEditorFragment,
    private val diContainer: DiContainer
) : EditPresenterBase<PromptPanelView, KeyboardPanelFragment, AigcCreateState, EditTextActions>(
    page,
    diContainer
), PromptPanelView {

    companion object {
        fun checkFeatureEnabled(context: Context): Boolean {
            return try {
                NetworkMonitor.isNetworkAvailable()
            } catch (e: Exception) {
                false
            }
        }

        fun refreshState(
            presenter: AICreatePanelPresenter,
            prompt: String?,
            quota: Int?
        ) {
            val text: String? = prompt ?: presenter.getState().prompt
            val remainingQuota: Int = quota ?: presenter.getState().remainingQuota
            val currentState: GenerateState? = presenter.getState().generateState
            val referenceCount: Int = presenter.getState().referenceCount
            val model: AigcModelItem? = presenter.modelSelectedApi.observeImages()
                .currentValue() as AigcModelItem?
            val newState =
                presenter.computeState(currentState, text, 2000, remainingQuota, referenceCount, model?.isVideoModel)
            presenter.setState(newState)
        }
    }

    private var isUpdatingPrompt = false
    private val promptState = StateHolder("")
    val previewApi: TagListView by DiProvider.provide(
        diContainer = diContainer,
        api = TagListView::class.java,
        checkPermission = null
    )
    val configureApi: AigcDialogView by DiProvider.provide(
        diContainer = diContainer,
        api = AigcDialogView::class.java,
        checkPermission = null
    )
    val modelSelectedApi: ImageListView by DiProvider.provide(
        diContainer = diContainer,
        api = ImageListView::class.java,
        checkPermission = null
    )
    val panelContext: AIGCGeneratePanel by DiProvider.provide(
        diContainer = diContainer,
        api = AIGCGeneratePanel::class.java,
        checkPermission = null
    )
    private val previewFactory: () -> KeyboardPanelFragment = AFwS213S0000000_32.`get$arr$`(159)
    private val stateFactory: () -> AigcCreateState = AFwS213S0000000_32.`get$arr$`(157)
    private val editTextActionsFactory: () -> EditTextActions = AwS559S0100000_32(this, 485)
    private val isGeneratingLazy by lazy(AFwS213S0000000_32.`get$arr$`(158))

    val host: LyricEditorFragment
        get() = page

    override fun getEditState(): GenerateState {
        return getState().generateState
            ?: GenerateState.DISABLED
    }

    override fun getEditTextActions(): () -> EditTextActions {
        return editTextActionsFactory
    }

    private fun isGenerating(): Boolean {
        return isGeneratingLazy as Boolean
    }

    fun closePanel() {
        configureApi.showLoading()
        host.closePanel()
    }

    override fun clearPrompt() {
        dispatch(AFwS270S0000000_32.`get$arr$`(182))
    }

    override fun observeTitle(): LiveDataSourceAdapter<String> {
        return promptState
    }

    override fun getSceneFactory(): () -> KeyboardPanelFragment {
        return previewFactory
    }

    override fun showPanel() {
        dispatch(AFwS270S0000000_32.`get$arr$`(178))
    }

    override fun hidePanel() {
        if (getState().isEnabled) {
            configureApi.setEnabled(false)
        }
    }

    override fun resetPanel() {
        setState(GenerateState.DISABLED)
    }

    override fun submitPrompt() {
        setState(GenerateState.NOQUOTA)
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    fun observeGenerateResult() {
        configureApi.setCallbacks(AwS559S0100000_32(this, 484), AFwS213S0000000_32.`get$arr$`(156))
    }

    override fun refreshPanel() {
        if (getState().isEnabled) {
            configureApi.setEnabled(true)
            return
        }
        dispatch(AFwS270S0000000_32.`get$arr$`(183))
    }

    fun toggleExpanded() {
        val expand = !getState().isEnabled
        dispatch(AwS6S0020000_32(!expand, expand, 4))
        configureApi.setEnabled(expand)
    }

    public override fun onCreate() {
        super.onCreate()
        refreshState(this, null, null)

        modelSelectedApi.observeImages().observe(
            this, ObserverLambda(this, 65)
        )
        previewApi.observeTags().observe(
            this, ObserverLambda(this, 66)
        )
    }

    public override fun onDestroy() {
        dispatch(AFwS270S0000000_32.`get$arr$`(179))
        super.onDestroy()
    }

    public override fun onStart() {
        super.onStart()
        dispatch(AFwS270S0000000_32.`get$arr$`(180))
    }

    public override fun onStop() {
        dispatch(AFwS270S0000000_32.`get$arr$`(181))
        super.onStop()
    }

    fun startGenerate() {
        if (!checkFeatureEnabled(host.sceneContext)) {
            val generateResultError = GenerateResultError(-47364, null, 0, null, null, 29)
            page.mActivity?.let { PromptDialogHelper.showErrorDialog(it, generateResultError) }
            return
        }
        if (!isGenerating()) {
            setState(GenerateState.LOADING)
        }
        configureApi.generate()
    }

    override fun getStateFactory(): () -> AigcCreateState {
        return stateFactory
    }

    private fun setState(state: GenerateState?) {
        val current = getState().generateState
        if (state == current) {
            return
        }
        dispatch(AwS594S0100000_32(state, 329))
    }

    fun reportGenerate(clickEvent: EditClickEvent) {
        val creationType = configureApi.getGenerateParam()
        if (creationType == CreationType.TEXT_TO_VIDEO_CREATION) {
            val requestInfo = panelContext.requestInfo
            AigcEventReporter.reportTextToVideoPanelClick(requestInfo, clickEvent)
        } else {
            val requestInfo = panelContext.requestInfo
            AigcEventReporter.reportTextToImagePanelClick(requestInfo, clickEvent)
        }
    }

    override fun setTitle(text: String) {
        isUpdatingPrompt = true
        try {
            updatePrompt(text)
        } finally {
            isUpdatingPrompt = false
        }
    }

    override fun setEditState(state: GenerateState?) {
        setState(state)
    }

    override fun setLoading(loading: Boolean) {
        dispatch(AwS43S0010000_32(loading, 22))
    }

    override fun setHint(text: String) {
        dispatch(AwS77S1000000_32(text, 8))
    }

    fun updatePrompt(text: String) {
        val currentGenerateState = getState().generateState
        val currentState = getState()
        val remainingQuota = currentState.remainingQuota
        val referenceCount = currentState.referenceCount
        val model = modelSelectedApi.observeImages().currentValue() as AigcModelItem?
        val computeState = computeState(
            currentGenerateState,
            text,
            2000,
            remainingQuota,
            referenceCount,
            model?.isVideoModel
        )
        dispatch(AwS140S1100000_32(text, computeState, 3))
        promptState.setValue(text)
    }

    fun updateRefLimit(model: AigcModelItem?, currentReferLimit: Int) {
        val imageMaxRefCount = IntHolder()
        if (model != null) {
            val videoGenTasks = model.videoGenTasks
            if (videoGenTasks == null || videoGenTasks.isEmpty()) {
                val imageGenTasks = model.imageGenTasks
                if (!imageGenTasks.isNullOrEmpty()) {
                    val iterator = imageGenTasks.iterator()
                    if (!iterator.hasNext()) {
                        throw NoSuchElementException()
                    }
                    val first = iterator.next()
                    var maxVal = first.imageMaxRefCount
                    while (true) {
                        if (!iterator.hasNext()) {
                            imageMaxRefCount.element = maxVal
                            break
                        }
                        val nextVal = iterator.next().imageMaxRefCount
                        if (maxVal < nextVal) {
                            maxVal = nextVal
                        }
                    }
                }
            } else {
                imageMaxRefCount.element = 2
            }
        }
        dispatch(AwS133S0101000_32(currentReferLimit, imageMaxRefCount, 7))
    }

    override fun showError(remainingQuota: Int, text: String) {
        val currentGenerateState = getState().generateState
        val prompt = getState().prompt
        val referenceCount = getState().referenceCount
        val model = modelSelectedApi.observeImages().currentValue() as AigcModelItem?
        val res = computeState(
            currentGenerateState,
            prompt,
            2000,
            remainingQuota,
            referenceCount,
            model?.isVideoModel
        )
        dispatch(AwS26S1201000_32(this, res, remainingQuota, text, 1))
    }

    // Decides whether the generate action can be used for the given prompt, quota and references.
    fun computeState(
        currentState: GenerateState?,
        prompt: String?,
        maxLength: Int,
        remainingQuota: Int,
        referenceCount: Int,
        isVideoModel: Boolean?
    ): GenerateState {
        if (currentState == GenerateState.LOADING) {
            return GenerateState.LOADING
        }
        val hasText = prompt != null && !prompt.isBlank()
        val tooLong = prompt != null && prompt.length > maxLength
        val hasReferences = referenceCount > 0
        val referencesNeedPrompt = isVideoModel == false && referenceCount >= 1
        val isEmpty = !hasText && !hasReferences
        val noQuota = remainingQuota <= 0
        if (!isEmpty && !tooLong && (!referencesNeedPrompt || hasText)) {
            if (noQuota) {
                return GenerateState.NOQUOTA
            }
            return GenerateState.ENABLED
        }
        return GenerateState.DISABLED
    }
}
