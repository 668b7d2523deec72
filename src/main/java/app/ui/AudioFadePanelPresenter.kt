/*
 * Holds the collaborators that the audio fade panel fragment reads through its model. These are
 * the panel config and scene host passed in, plus editor APIs resolved lazily from the injected
 * container, each null when absent. In pro mode the fragment writes titleView and subtitleView
 * back here.
 */
package app.ui

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * panelConfig defaults to AudioFadeConfig(0, 3) when none is passed; the tag given to TimingState
 * matches the panelTag the fragment publishes.
 */
class AudioFadePanelPresenter(
    editorContext: EditorContext2,
    sceneHost: SceneHost6,
    diContainer: DiContainer,
    panelConfig: AudioFadeConfig = AudioFadeConfig(0, 3)
) : TimingState(editorContext, "audio_fade_panel"), DiContainerOwner {
    val panelConfig = panelConfig
    val sceneHost = sceneHost

    private val epLoaderApi: EditorContract? by inject(diContainer, EditorContract::class.java, null)

    private val editorProStickerEngineApi: EditorProStickerEngineApi? by inject(
        diContainer,
        EditorProStickerEngineApi::class.java,
        null
    )

    val trackApi: TimelineEditor2? by inject(diContainer, TimelineEditor2::class.java, null)

    private val textNewApi: EditorProTextNewApi? by inject(diContainer, EditorProTextNewApi::class.java, null)

    val consoleBarApi: ConsoleBarApiComponent? by inject(diContainer, ConsoleBarApiComponent::class.java, null)

    val previewPanel: PreviewPanelApiComponent? by inject(diContainer, PreviewPanelApiComponent::class.java, null)

    private val captionApi: CaptionApiComponent? by inject(diContainer, CaptionApiComponent::class.java, null)

    val editorProAdjustCanvasApi: EditorProAdjustCanvasApiComponent? by inject(
        diContainer,
        EditorProAdjustCanvasApiComponent::class.java,
        null
    )

    private val epPanelHeightApi: EPPanelHeightApiComponent? by inject(
        diContainer,
        EPPanelHeightApiComponent::class.java,
        null
    )

    private val fullScreenApi: EditorProFullScreenApi? by inject(diContainer, EditorProFullScreenApi::class.java, null)

    /**
     * Located with true as the third argument, unlike the fragment's lookups, and only on first
     * access.
     */
    val lazyPlayer: DeferredValue2<EditorSession> =
        LazyFactory2.createLazy {
            ServiceLocatorFactory.locateService(
                ClientEditor::class.java,
                editorContext,
                true
            )
        }

    private val serviceContainer = diContainer

    val onDismissCallback: (() -> Unit)? = null

    override val diContainer: DiContainer = serviceContainer

    /**
     * Re-read from epLoaderApi on every access; it is null when that API is absent, which makes
     * the fragment skip its exit event.
     */
    val editModel: VideoPublishEditModel?
        get() = epLoaderApi?.editModel

    var titleView: TuxTextView? = null

    var subtitleView: TuxTextView? = null
}
