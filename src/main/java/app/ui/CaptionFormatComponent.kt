/*
 * A panel scene for caption formatting that obtains its editor services from the DI container
 * through property delegates and keeps the sticker config and dismiss callback it is constructed
 * with. Every injected service is declared nullable, so code that reads them, such as the format
 * fragment reading textNewApi and stickerInfo, has to handle a null. editModel is not stored; it
 * is looked up through the loader service on each read.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS535S0100000_8

/**
 * Scene component for the caption format selection panel.
 */
class CaptionFormatComponent(
    context: EditorContext2,
    val host: SceneHost6,
    override val diContainer: DiContainer,
    val stickerInfo: CaptionFormatPanelConfig?,
    val onDismiss: () -> Unit
) : TimedPanelScene(context, "inline_caption_format"), DiContainerOwner {

    private val epLoaderApi: EditorProLoaderApi? by DiDelegates.inject(diContainer, EditorProLoaderApi::class.java, null)

    private val editorProStickerEngineApi: EditorProStickerEngineApi? by DiDelegates.inject(diContainer, EditorProStickerEngineApi::class.java, null)

    private val trackApi: TrackPanelApi? by DiDelegates.inject(diContainer, TrackPanelApi::class.java, null)

    /**
     * Unlike most of the other services this one is public, because the format fragment reads it
     * to get the current text stickers.
     */
    val textNewApi: EditorProTextNewApi? by DiDelegates.inject(diContainer, EditorProTextNewApi::class.java, null)

    private val consoleBarApi: ConsoleBarApiComponent? by DiDelegates.inject(diContainer, ConsoleBarApiComponent::class.java, null)

    private val previewPanel: PreviewPanelApiComponent? by DiDelegates.inject(diContainer, PreviewPanelApiComponent::class.java, null)

    private val captionApi: CaptionApiComponent? by DiDelegates.inject(diContainer, CaptionApiComponent::class.java, null)

    private val editorProAdjustCanvasApi: EditorProAdjustCanvasApi? by DiDelegates.inject(diContainer, EditorProAdjustCanvasApi::class.java, null)

    private val fullScreenApi: EditorProFullScreenApi? by DiDelegates.inject(diContainer, EditorProFullScreenApi::class.java, null)

    val contextLazy: LazyValue = Lazies.create(AwS535S0100000_8(context, 545))

    /**
     * Reads the loader service at call time and returns null when that service is missing,
     * otherwise the loader's current editModel.
     */
    val editModel: VideoPublishEditModel?
        get() {
            val ep = epLoaderApi
            return ep?.editModel
        }
}
