/*
 * Presenter for the sticker outline slot that implements Photo2StickerView itself, so other
 * components drive its visibility, edit mode, progress and preview bitmaps through it. Changes go
 * through dispatch into Photo2StickerOutlineUIState, except previewBitmap. That bitmap is a plain
 * field, and getBitmap returns it only while the slot is showing. On destroy the presenter
 * recycles the cutout, outline and mask bitmaps held in state.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import ui.slot.UISlotComponent

class Photo2StickerPreviewPresenter(
    sceneHost: SceneHost6,
    private val diContainer: DiContainer,
) : UISlotComponent<Photo2StickerView, Photo2StickerOutlineScene, Photo2StickerOutlineUIState, Photo2StickerOutlineAction>(
    sceneHost
), Photo2StickerView, DiContainerOwner {

    val previewMaskApi by DiProvider.inject(getDiContainer(), ClipRectProvider::class.java)
    val editMode by DiProvider.inject(getDiContainer(), EditMode8::class.java)
    private val stateProvider: () -> Photo2StickerOutlineUIState = { Photo2StickerOutlineUIState() }
    private val actionProvider: () -> Photo2StickerOutlineAction = { Photo2StickerOutlineAction(this) }
    private var previewBitmap: Bitmap? = null

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun setVisibility(visible: Boolean) {
        // Showing clears hideScene first; hiding leaves state untouched and only calls hide().
        if (visible) {
            dispatch { state ->
                state.copy(hideScene = false)
            }
            show()
            return
        }
        hide()
    }

    override fun setEditEnabled(enabled: Boolean) {
        dispatch { state ->
            state.copy(editMode = enabled)
        }
    }

    fun showProgress(i: Int) {
        dispatch { state ->
            state.copy(progress = i)
        }
    }

    override fun setProgress(progress: Int) {
        // This interface entry only updates state and does not forward progress elsewhere.
        showProgress(progress)
    }

    override fun getProgressState(): CutoutType? {
        // Returns null while hidden; otherwise an outlineColor of 0 gives plain CUTOUT, and any
        // other color gives CUTOUT_OUTLINE.
        return if (isShowing()) {
            if (getState().outlineColor == 0) CutoutType.CUTOUT else CutoutType.CUTOUT_OUTLINE
        } else null
    }

    fun setPreviewBitmap(bitmap: Bitmap?) {
        this.previewBitmap = bitmap
    }

    override fun showPreview(bitmap: Bitmap?, bitmap1: Bitmap?) {
        // The second argument goes into showScene and the first into outlineBitmap.
        dispatch { state ->
            state.copy(showScene = bitmap1, outlineBitmap = bitmap)
        }
    }

    override fun getBitmap(): Bitmap? {
        return if (isShowing()) {
            previewBitmap
        } else null
    }

    override fun hideOutline() {
        dispatch { state ->
            state.copy(hideScene = false)
        }
    }

    override fun onDestroy() {
        // The base teardown runs first, then each non-null state bitmap is recycled and its
        // recycle point is recorded with BitmapCrashChecker.
        super.onDestroy()
        getState().cutoutBitmap?.let {
            it.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(it)
        }
        getState().outlineBitmap?.let {
            it.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(it)
        }
        getState().maskBitmap?.let {
            it.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(it)
        }
    }

    override fun getActionProvider(): () -> Photo2StickerOutlineAction {
        return actionProvider
    }

    override fun getStateProvider(): () -> Photo2StickerOutlineUIState {
        return stateProvider
    }
}
