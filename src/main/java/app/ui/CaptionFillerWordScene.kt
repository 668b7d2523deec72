/*
 * Carries the context the filler-word panel needs: host, editor session, container, panel
 * configuration, optional preset stickers, and optional close and selection callbacks. It
 * registers with TimedPanelScene under a fixed tag. Each editor API is a delegated lookup into the
 * container that may yield null, so callers must handle its absence. The model, player and
 * edit-model getters are recomputed on every access from the current session or loader API rather
 * than cached.
 */
package app.ui

import android.text.TextPaint
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class CaptionFillerWordScene(
    val sceneHost: SceneHost6,
    session: EditorContext2,
    override val diContainer: DiContainer,
    val hostState: AudioSession = AudioSession(),
    val panelConfig: CaptionFillerWordPanelConfig = CaptionFillerWordPanelConfig(),
    val stickers: List<TextStickerData>? = null,
    val onPanelClose: (() -> Unit)? = null,
    val onFilterWordSelectChanged: ((List<TextStickerData>, Boolean) -> Unit)? = null,
) : TimedPanelScene(session, "INLINE_CAPTION_word_filter"), DiContainerOwner {
    /**
     * Null when no EditorContract is bound, since the lookup chains through epLoaderApi.
     */
    val publishEditModel: VideoPublishEditModel?
        get() = epLoaderApi?.editModel

    /**
     * Depends on the inherited session, which is nullable here, so this can be null even when the
     * container is fully populated.
     */
    val nleModel: NLEModel?
        get() = session?.let { EditorUtils.getNleModel(it) }

    val nlePlayer: Player2?
        get() = session?.player

    val epLoaderApi: EditorContract? by DiDelegates.injectOrNull(diContainer, EditorContract::class.java, null)
    val editorProStickerEngineApi: TextStickerEditor2? by DiDelegates.injectOrNull(diContainer, TextStickerEditor2::class.java, null)
    val textNewApi: StickerPanelManager? by DiDelegates.injectOrNull(diContainer, StickerPanelManager::class.java, null)
    val editorProTextPanelApi: TextStickerEditorApi? by DiDelegates.injectOrNull(diContainer, TextStickerEditorApi::class.java, null)
    val consoleBarApi: LiveStateAdapter? by DiDelegates.injectOrNull(diContainer, LiveStateAdapter::class.java, null)
    val previewPanel: PreviewPanelApi? by DiDelegates.injectOrNull(diContainer, PreviewPanelApi::class.java, null)
    val captionRecognizeApi: CaptionRecognizeProviderApi? by DiDelegates.injectOrNull(diContainer, CaptionRecognizeProviderApi::class.java, null)
    val captionApi: PublishEditComponent? by DiDelegates.injectOrNull(diContainer, PublishEditComponent::class.java, null)
    val editorProAdjustCanvasApi: AdjustCanvasApi? by DiDelegates.injectOrNull(diContainer, AdjustCanvasApi::class.java, null)
    val fullScreenApi: BackPressablePanel? by DiDelegates.injectOrNull(diContainer, BackPressablePanel::class.java, null)

    /**
     * One TextPaint per scene; every user shares its mutable settings.
     */
    val textPaint = TextPaint()
}
