package app.ui

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.KeyEvent
import java.io.File
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCrop
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.creative.model.edit.crop.CropData
import kotlin.jvm.functions.Function0
import ui.slot.UISlotComponent

/**
 * Crop screen for an image edit that drives the crop scene through dispatched actions and writes
 * the result back into the editor, either as a new PNG file or as a crop on the selected video
 * segment.
 */
class ImageEditComponent(
    sceneHost: SceneHost<CropView?, CropFragment?, CropSceneStates?, CropSceneActions?>?,
    override val diContainer: DiContainer
) : UISlotComponent<PreviewDialog, CropFragment, CropSceneStates, CropSceneActions>(sceneHost), PreviewDialog, DiContainerOwner, KeyEventListener {
    private val editProFileConfigManger: EditProFileConfigManger? by DiInjector.inject(diContainer, EditProFileConfigManger::class.java, null)
    private val stickerTextComponent: CommentImageEditStickerTextApi? by DiInjector.injectOptional(diContainer, CommentImageEditStickerTextApi::class.java, null)
    private val editSecondPageState: EditSecondPageState? by DiInjector.injectOptional(diContainer, EditSecondPageState::class.java, null)
    val editPreviewApi: CommentImageEditPreviewApi by DiInjector.inject(diContainer, CommentImageEditPreviewApi::class.java, null)
    private val bottomBarApi: CommentImageEditBottomBarApi by DiInjector.inject(diContainer, CommentImageEditBottomBarApi::class.java, null)
    private val topBarApi: CommentImageEditTopBarApi by DiInjector.inject(diContainer, CommentImageEditTopBarApi::class.java, null)
    val gestureService: IGestureService? by DiInjector.injectOptional(diContainer, IGestureService::class.java, null)
    /**
     * Read from the scene on first access; when it is null, every call through it is skipped and
     * the canvas width falls back to 0.
     */
    val editor: NLEEditor? by lazy { scene.game.editor }
    private val avListenableActivityRegistry: AVListenableActivityRegistry by DiInjector.inject(diContainer, AVListenableActivityRegistry::class.java, null)
    /**
     * Last bitmap kept after a crop-only save and returned by getPreviewBitmap; this component
     * recycles it when it is replaced and in onDestroy.
     */
    private var lastBitmap: Bitmap? = null
    private val mainTrack by lazy { editor?.LJIIIIZZ()?.mainTrack }
    val model: ImageEditModel by DiInjector.inject(diContainer, ImageEditModel::class.java, null)
    /**
     * Set to true in show and to false in resetEditState; the back key is consumed only while it
     * is true.
     */
    private var showing = false

    override fun createStateFactory(): Function0<CropSceneStates> = { QueryState.INSTANCE }
    override fun createActionsFactory(): Function0<CropSceneActions> = { QueryAction.INSTANCE }

    override fun onCreate() {
        super.onCreate()
        // Paired with onPreviewDetached in onDestroy, so the registry holds this component only
        // between create and destroy.
        avListenableActivityRegistry.onPreviewOpened(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bitmap is recycled and the reference cleared so getPreviewBitmap cannot return a
        // recycled bitmap after destroy.
        lastBitmap?.run {
            recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(this)
        }
        lastBitmap = null
        avListenableActivityRegistry.onPreviewDetached(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Any other key, or back while hidden, returns false so the event goes on to other
        // handlers.
        if (keyCode == KeyEvent.KEYCODE_BACK && showing) {
            dispatch { CropSceneActions.UpdateState(EditSecondPageAction.Dismiss) }
            return true
        }
        return false
    }

    override fun isShowing(): Boolean {
        return showing
    }

    /**
     * Crop options and sticker text are turned off before the scene shows, and resetEditState
     * turns them back on with (true, false, true, true).
     */
    override fun show() {
        editPreviewApi.setCropOptions(false, false, false, false)
        stickerTextComponent?.setStickerTextEnabled(false)
        showing = true
        super.show()
        // Runs after super.show, so the size, main slot and crop input reach a scene that is
        // already showing, ahead of SceneChanged.
        updateCanvasSize()
        dispatch { QueryAction.SceneChanged }
        bottomBarApi.hide()
        topBarApi.hide()
        editSecondPageState?.run {
            stateHolder.updateState({ EditSecondPageAction.Show }, true)
        }
    }

    /**
     * Height is width divided by the canvas ratio: width 1080 with ratio 0.75 gives 1440, and with
     * no editor both become 0 because 0 / 1.0 is 0.
     */
    fun updateCanvasSize() {
        val width = editor?.LJIIIIZZ()?.let { CanvasSizeUtils.getCanvasWidth(it) } ?: 0
        val height = (width / (editor?.LJIIIIZZ()?.canvasRatio ?: 1.0f)).toInt()
        seekToSize(width, height)
        // The crop input is dispatched only when the main track has a slot at index 0.
        val slot = findMainSlot()
        if (slot != null) {
            applySlotPath(slot)
        }
    }

    private fun seekToSize(width: Int, height: Int) {
        dispatch { QueryAction.EditSize(width, height) }
    }

    /**
     * Calling this always dispatches SelectedMainSlot, even when the slot is null, so it also
     * replaces the scene's selected slot.
     */
    fun findMainSlot(): NLETrackSlot? {
        val slot: NLETrackSlot? = editor?.LJIIIIZZ()?.mainTrack?.LJIILJJIL(0)
        updateMainSlot(slot)
        return slot
    }

    /**
     * Both branches build the same crop params; in bitmap-crop mode the last saved file path is
     * also passed, so the crop starts from that image.
     */
    private fun applySlotPath(slot: NLETrackSlot) {
        if (ImageCropSettings.isBitmapCropEnabled()) {
            dispatchAction(
                CropParamsFactory.buildCropParams(slot, model),
                model.currentPath
            )
        } else {
            dispatchAction(
                CropParamsFactory.buildCropParams(slot, model),
                null
            )
        }
    }

    fun dispatchAction(params: CropInputWithUrl, path: String?) {
        dispatch { CropSceneActions.UpdateCropInput(params, path) }
    }

    fun resetEditState() {
        showing = false
        editPreviewApi.setCropOptions(true, false, true, true)
        stickerTextComponent?.setStickerTextEnabled(true)
    }

    fun saveEditedBitmap(output: CropOutputWithChanged, bitmap: Bitmap?) {
        // Bitmap crop writes the cropped image to a new file; otherwise the crop is applied to the video segment.
        if (ImageCropSettings.isBitmapCropEnabled()) {
            editPreviewApi.showBitmap(bitmap)
            // The file name is the output directory path, a path separator, the current time in
            // milliseconds and ".png".
            val path = StringBuilderUtils.release(
                StringBuilderUtils.newBuilder()
                    .append(editProFileConfigManger?.run { outputDir.value }?.absolutePath)
                    .append(File.separator)
                    .append(System.currentTimeMillis()).append(".png")
            )
            // The PNG is written only for a non-null bitmap, but the path is stored and attached
            // to the slot either way.
            bitmap?.let { BitmapSaver.save(it, path, Bitmap.CompressFormat.PNG, 100) }
            model.currentPath = path
            // A new segment whose resource points at the saved file is placed on the selected
            // slot, and nothing is replaced when no slot is selected.
            val slot = currentState().selectSlot
            if (slot != null) {
                val segmentVideo: NLESegmentAudio = NLESegmentVideo()
                val resourceAV = NLEResourceAV()
                resourceAV.LJIIIIZZ(path)
                segmentVideo.LJIJJ(resourceAV)
                slot.LJJIZ(segmentVideo)
            }
            editor?.LIZJ()
            editor?.LJ()
            // After the editor update the preview is refreshed and playback is moved back to 0.
            editPreviewApi.getEditState()?.refresh()
            editPreviewApi?.getEditState()?.getPlayer()?.session?.getController()?.run {
                seek(0L, SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
            }
        } else {
            applyCropToSlot(output)
        }
        // Runs after both branches, so the crop options and sticker text are restored whichever
        // path the save took.
        resetEditState()
        // An unchanged crop removes "crop" from both edit lists, so it is not counted as an edit.
        if (output.hasChanged) {
            EditRecordUtils.addEditRecord(model, "crop")
        } else {
            val editModel = model
            editModel.editList.remove("crop")
            editModel.sessionEditList.remove("crop")
        }
        // The new bitmap is kept for preview only when crop is the sole edit, and the one held
        // before is recycled first.
        if (hasOnlyCropEdits()) {
            lastBitmap?.run {
                recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(this)
            }
            lastBitmap = bitmap
        }
    }

    /**
     * Empty edit lists give false unless isOnlyCrop already holds; ["crop", "crop"] gives true and
     * ["crop", "filter"] gives false.
     */
    private fun hasOnlyCropEdits(): Boolean {
        if (model.isOnlyCrop()) {
            return true
        }
        if (model.editList.isEmpty()) {
            return false
        }
        return model.getEditList().all { TextUtils.equals(it, "crop") }
    }

    /**
     * Returns without change when no slot is selected or the slot's segment is not a video
     * segment.
     */
    private fun applyCropToSlot(output: CropOutputWithChanged) {
        val slot = currentState().selectSlot
        if (slot == null) {
            return
        }
        val videoSegment: NLESegmentVideo? = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
        if (videoSegment == null) {
            return
        }
        // Four corner points are read in order, and a missing point gives 0.0 for both of its
        // coordinates: with only two points, corners 2 and 3 become (0, 0).
        val points = output.cropPoints
        val crop = NLEStyCrop()
        crop.LJIIIIZZ(points.getOrNull(0)?.x ?: 0.0f)
        crop.LJIILL(points.getOrNull(0)?.y ?: 0.0f)
        crop.LJIIJJI(points.getOrNull(1)?.x ?: 0.0f)
        crop.LJIILJJIL(points.getOrNull(1)?.y ?: 0.0f)
        crop.LJIIIZ(points.getOrNull(2)?.x ?: 0.0f)
        crop.LJIIL(points.getOrNull(2)?.y ?: 0.0f)
        crop.LJIIJ(points.getOrNull(3)?.x ?: 0.0f)
        crop.LJIILIIL(points.getOrNull(3)?.y ?: 0.0f)
        videoSegment.LJJJ()
        videoSegment.LJJIL(crop)
        // The preview is refreshed only after the new crop has been set on the segment.
        editor?.LIZJ()
        editor?.LJ()
        editPreviewApi.getPreviewState().value?.refreshPreview()
        // Crop state is also saved as string extras on the slot; the mode is stored as its enum
        // ordinal, the same value put into CropData below.
        slot.setExtra("crop_matrix", CropMatrixUtils.toMatrixString(output.matrix))
        val mode = AspectRatioMapper.getAspectRatioMode(output.aspectRatioMode).ordinal
        slot.setExtra("ep_crop_mode", mode.toString())
        slot.setExtra("ep_crop_ratio", output.aspectRatio.toString())
        slot.setExtra("crop_slider_rotation", output.sliderRotation.toString())
        slot.setExtra("crop_button_rotation", output.buttonRotation.toString())
        slot.setExtra("crop_is_photo_cropped", output.isPhotoCropped.toString())
        slot.setExtra("crop_mirror_x", output.mirrorX.toString())
        slot.setExtra("ep_crop_scale", output.cropFrameScale.toString())
        slot.setExtra("ep_crop_transX", output.cropFrameTranslateX.toString())
        slot.setExtra("ep_crop_transY", output.cropFrameTranslateY.toString())
        // CropData is built from values read back from the crop object plus the output's frame and
        // rotation fields, and it is set only when canvasVideoData is non-null.
        model.videoPublishEditModel.canvasVideoData?.cropData = CropData(
            crop.LIZ(),
            crop.LJII(),
            crop.LIZLLL(),
            crop.LJI(),
            crop.LIZIZ(),
            crop.LJ(),
            crop.LIZJ(),
            crop.LJFF(),
            output.cropFrameScale,
            output.cropFrameTranslateX,
            output.cropFrameTranslateY,
            0.0f,
            output.aspectRatio,
            mode,
            CropMatrixUtils.toMatrixString(output.matrix),
            output.sliderRotation,
            output.buttonRotation,
            output.isPhotoCropped,
            output.mirrorX
        )
    }

    /**
     * Returns null until a crop-only save, and the bitmap is recycled when replaced or on destroy,
     * so callers should not keep it.
     */
    override fun getPreviewBitmap(): Bitmap? {
        return lastBitmap
    }

    fun updateMainSlot(slot: NLETrackSlot?) {
        dispatch { CropSceneActions.SelectedMainSlot(slot) }
    }

    /**
     * Shows both bars again; show hides them, and this method puts them back.
     */
    fun showControls() {
        bottomBarApi.show()
        topBarApi.show()
    }

}
