/*
 * Runs the lyric settings panel as a UI slot. bindModel records the entry source in state, shows
 * the panel, clears the sheet panel flags and registers a key listener with the preview host. hide
 * undoes the last two steps. The sheet controller and the listener come lazily, so nothing is
 * resolved or created until the panel is first shown or hidden.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import ui.slot.UISlotComponent

/**
 * 编辑-歌词设置面板场景
 */
class EditLyricStickerScene(
    override val diContainer: DiContainer,
    val parentScene: SceneHost6
) : UISlotComponent<TipPanel, EditLyricStickerPresenter, EditLyricStickerEffectState, EditLyricStickerEffectAction>(
    parentScene
), TipPanel, DiContainerOwner  {

    private val sheetControllerLazy = lazy2 { diContainer.resolve(null, VideoPublishEditView::class.java) }

    private val sheetController get() = sheetControllerLazy.value

    /**
     * Prefers a listener registered in the DI container and falls back to the parent scene's
     * preview host. This can be null, so callers skip the call.
     */
    private fun resolveSceneManager(): ChooseMediaListener? =
        diContainer.resolve(null, ChooseMediaListener::class.java) ?: parentScene.getPreviewHostSafely()

    /**
     * A single listener instance is kept, so the object passed to onPreviewOpened is the same one
     * passed to onPreviewDetached.
     */
    private val sceneCallbackLazy = lazy2 { EditLyricStickerKeyEventListener(this) }
    private val contentFactory: () -> EditLyricStickerEffectAction = { EditLyricStickerEffectAction(this) }
    private val sceneCallback: KeyEventListener get() = sceneCallbackLazy.value
    val editModel: VideoPublishEditModel by diIndex(diContainer, VideoPublishEditModel::class.java, null)

    override fun getContentFactory(): () -> EditLyricStickerEffectAction {
        return contentFactory
    }

    fun exit() {
        hide()
    }

    override fun hide() {
        super.hide()
        // Restores the sheet panel flags that bindModel set to all false on show.
        sheetController?.setPanelState(true, false, true, true)
        resolveSceneManager()?.onPreviewDetached(sceneCallback)
    }

    override fun getPriority(): Int {
        return R.anim.hz
    }

    override fun getInitialStateFactory(): () -> EditLyricStickerEffectState =
        { EditLyricStickerEffectState(editModel = editModel) }

    override fun getSlotIndex2(): Int {
        return R.anim.i0
    }
    override fun bindModel(enterSource: LyricFunction) {
        // State is updated before super.show, so the panel opens with the new entry source already
        // set.
        getEditor2 { state ->
            state.copy(
                enterSource = enterSource,
            )
        }
        super.show()
        sheetController?.setPanelState(false, false, false, false)
        resolveSceneManager()?.onPreviewOpened(sceneCallback)
    }
}
