/*
 * Drives the AI create panel's top bar by keeping an EPAICreateTopBarStates value up to date. It
 * resolves an image list source, a generation request and an optional editor loader from the DI
 * container. The callbacks it builds do three things: a mode change becomes a state copy with the
 * new currentMode, close dismisses the page, and hide dismisses the lazily created dialog. Once
 * onCreate has run, every value from the image list observation is copied into currentModel.
 * trackPanelShow does not touch the state and only reports an analytics event.
 */
package app.ui

import com.bytedance.als.g0
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class AigcCreatePanelPresenter2(
    private val page: LyricEditorFragment,
    private val diContainer: DiContainer
) : EditPresenterBase<TemplateView, AigcModeFragment, EPAICreateTopBarStates, AiCreateCallbacks>(
    page, diContainer
), TemplateView {
    val modelSelectionApi: ImageListView by DiProvider.provide<ImageListView>(
        diContainer, ImageListView::class.java
    )
    val panelContext: GenerationRequest by DiProvider.provide<GenerationRequest>(
        diContainer, GenerationRequest::class.java
    )
    /**
     * Wraps the delegated property so that imageListView resolves it only on first read.
     */
    private val modelSelectionApiLazy: DeferredValue2<ImageListView> =
        LazyFactory2.create<ImageListView>(LazyMode.NONE, { modelSelectionApi })
    private val stateEvent: g0<ModeEntry> = g0<ModeEntry>(null)

    /**
     * This binding is optional; when the container has no loader, editModel below is null.
     */
    private val editorProLoaderApi: EditorProLoaderApi? by DiProvider.provideOptional<EditorProLoaderApi>(
        diContainer, EditorProLoaderApi::class.java
    )
    private val dialogViewLazy: DeferredValue2<AigcDialogView>

    val editModel: VideoPublishEditModel?
        get() = this.editorProLoaderApi?.editModel

    val dialogView: AigcDialogView
        get() = dialogViewLazy.value

    val imageListView: ImageListView
        get() = modelSelectionApiLazy.value


    /**
     * The returned lambda builds a new callbacks object on each call. onHide goes through
     * dialogView, so hiding creates the dialog if it was never read before.
     */
    override fun buildStateEvent(): () -> AiCreateCallbacks {
        return {
            AiCreateCallbacks(
                onModeChanged = { mode -> updateState { it.copy(currentMode = mode) } },
                onClose = { page.dismiss() },
                shouldShowTooltip = { true },
                onHide = { dialogView.dismiss() })
        }
    }

    override fun buildState(): () -> AigcModeFragment {
        return { AigcModeFragment() }
    }

    override fun buildStateEmitter(): () -> EPAICreateTopBarStates {
        return { EPAICreateTopBarStates() }
    }

    override val observeTemplates: CameraLiveData<ModeEntry>
        get() = stateEvent

    override fun getDiContainer(): DiContainer {
        return this.diContainer
    }

    override fun showTemplates() {
        updateState { it.copy(showFaceDetectionTooltip = BooleanHolderAlt(Unit)) }
    }

    private fun observeModelSelection() {
        modelSelectionApi.observeImages().observe(this, Observer { model ->
            updateState { it.copy(currentModel = model) }
        })
    }

    override fun onCreate() {
        super.onCreate()
        observeModelSelection()
    }

    /**
     * Both branches send the request's requestInfo as enter_source. Only the event name differs:
     * the video panel event for a tab card entry and the image panel event otherwise.
     */
    fun trackPanelShow(fromTabCard: Boolean) {
        if (fromTabCard) {
            val entrySource = this.panelContext.requestInfo
            val params = EventParamsBuilder()
            params.putString("enter_source", entrySource.toString())
            EventTracker4.trackEventAll(
                "text_to_video_panel_show", params.params
            )
            return
        } else {
            val entrySource2 = this.panelContext.requestInfo
            val params2 = EventParamsBuilder()
            params2.putString("enter_source", entrySource2.toString())
            EventTracker4.trackEventAll(
                "text_to_image_panel_show", params2.params
            )
            return
        }
    }

    init {
        this.dialogViewLazy = LazyFactory2.create<AigcDialogView>(
            LazyMode.NONE,
            { AigcDialogView(this) }
        )
    }
}
