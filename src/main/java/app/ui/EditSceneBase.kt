/*
 * Base class for a crop editing scene whose UI state lives in a view model and changes only
 * through postAction copies. show marks the scene as showing and may switch the preview into crop
 * mode. It then calls the subclass's prepareContent before super.show, reads the canvas size and
 * main track slot from the editor, and clears exitRequested. A back press only posts
 * exitRequested; the scene is hidden when the UI reports the end of its exit animation through
 * onExitAnimEnd, which calls onHide.
 */
package app.ui

import android.view.KeyEvent
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.functions.Function0
import ui.slot.UISlotComponent

abstract class EditSceneBase(
    host: SceneHost,
    final override val diContainer: DiContainer,
    private val syncStateOnShow: Boolean
) : UISlotComponent<EditTogglerTask, SceneState, CropSceneViewModel, CropSceneActions>(host), EditTogglerTask, DiContainerOwner, KeyEventListener {
    /**
     * Set in show and cleared in onHide; both isShowing and the back-key check read it.
     */
    private var showing: Boolean = false

    private val avListenableActivityRegistry: AVListenableActivityRegistry by DiInjector.inject(diContainer, AVListenableActivityRegistry::class.java, null)

    /**
     * Optional: when absent, show and onHide skip the second-page state update.
     */
    private val editSecondPageState: EditSecondPageState? by DiInjector.injectOptional(diContainer, EditSecondPageState::class.java, null)

    private val editPreviewApi: EditPreviewApi by DiInjector.inject(diContainer, EditPreviewApi::class.java, null)

    val model: VideoPublishEditModel by DiInjector.inject(diContainer, VideoPublishEditModel::class.java, null)

    /**
     * Read once on first access; when null, updateCanvasSize falls back to a zero width and no
     * slot.
     */
    val editor: NLEEditor? by lazy { editPreviewApi.nleEditor }

    private fun applyCanvasSize(width: Int, height: Int) {
        postAction { copy(canvasWidth = width, canvasHeight = height) }
    }

    private fun applyTrackSlot(trackSlot: NLETrackSlot) {
        updateCropInfo(CropInfoConverter.fromSlot(trackSlot))
    }

    override fun isShowing(): Boolean {
        return showing
    }

    override fun onCreate() {
        super.onCreate()
        avListenableActivityRegistry.register(this)
    }

    open fun onEditEvent(event: UIAction) {
    }

    abstract fun prepareContent()

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back consumes the key while the scene is showing
        if (keyCode == KeyEvent.KEYCODE_BACK && showing) {
            postAction { copy(exitRequested = true) }
            return true
        }
        return false
    }

    override fun provideViewModel(): Function0<CropSceneViewModel> {
        return { CropSceneViewModel(model) }
    }

    override fun provideActions(): Function0<CropSceneActions> {
        // Maps exit-anim start to onBackground, exit-anim end to onHide, save to handleEvent,
        // beforeSwitchImage to onEditEvent and the touch flag to onShowingChanged.
        return {
            CropSceneActions(
                { onBackground() },
                { onHide() },
                { handleEvent(it) },
                { onEditEvent(it) },
                { onShowingChanged(it) }
            )
        }
    }

    open fun onBackground() {
    }

    open fun onShowingChanged(showing: Boolean) {
    }

    override fun show() {
        showing = true
        if (syncStateOnShow) {
            // Switched before prepareContent and super.show, so the preview is already in crop
            // mode when content is built.
            editPreviewApi.previewMode.value = PreviewMode.crop()
        }
        prepareContent()
        super.show()
        updateCanvasSize()
        // Resets exitRequested so a back press from an earlier showing does not carry into this
        // one.
        postAction { copy(exitRequested = false) }
        editSecondPageState?.update { copy(isShowing = true) }
    }

    open fun onHide() {
        // Runs from onExitAnimEnd, not from the back key, so the scene stays visible until its
        // exit animation finishes.
        super.hide()
        showing = false
        if (syncStateOnShow) {
            editPreviewApi.previewMode.value = PreviewMode.normal()
        }
        editSecondPageState?.update { copy(isShowing = false) }
    }

    fun updateCropInfo(info: CropInfo) {
        postAction { copy(cropInfo = info) }
    }

    override fun onCropInfoChanged(info: CropInfo) {
        // Writes pendingCropInfo, a field separate from the cropInfo that updateCropInfo sets.
        postAction { copy(pendingCropInfo = info) }
    }

    fun setSelectedSlot(slot: NLETrackSlot?) {
        postAction { copy(selectedSlot = slot) }
    }

    fun updateCanvasSize() {
        // The canvas width is stored as an extra on the model; the height follows from the canvas ratio
        var width = 0
        val node: NLENode? = editor?.LJIIIIZZ()
        if (node != null) {
            try {
                val extra = node.getExtra("Canvas_Width")
                if (extra != null) {
                    width = CastIntegerProtector.parseInt(extra)
                }
            } catch (e: Exception) {
                // width stays 0 when the extra cannot be read
            }
        }
        // Height is width divided by the ratio: width 1080 with ratio 0.5625 gives 1920; with no
        // node the ratio is 1.0, so height equals width.
        val canvasRatio = editor?.LJIIIIZZ()?.canvasRatio ?: 1.0f
        applyCanvasSize(width, (width.toFloat() / canvasRatio).toInt())
        val slot = findMainTrackSlot()
        // With no slot, cropInfo keeps its previous value.
        if (slot != null) {
            applyTrackSlot(slot)
        }
    }

    open fun findMainTrackSlot(): NLETrackSlot? {
        // Takes the slot at index 0 of the main track; the selection is set even when null, which
        // clears any earlier one.
        val slot = editor?.LJIIIIZZ()?.mainTrack?.LJIILJJIL(0)
        setSelectedSlot(slot)
        return slot
    }

    abstract fun handleEvent(event: UIAction)

}
