/*
 * Applies a finished crop to the live photo's current track slot and the edit model, then closes
 * the crop scene. handleEvent runs applyCropParams first, which builds a crop from four corner
 * points, attaches it to the slot's video segment, refreshes the editor and player, and records
 * every crop setting twice: as string extras on the slot and as a CropData on the canvas video
 * data. handleEvent then copies the editor's data into the model, adjusts toolbar layout, turns
 * off draft auto-save and marks the crop as edited before calling onHide. The hasCropEdited flag
 * links the two calls, since it decides whether hiding only mutes audio or restores the preview
 * state.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCrop
import com.ss.android.ugc.aweme.creative.model.edit.crop.CropData
import com.ss.android.vesdk.VEEditor

class LivePhotoCropController(
    sceneHost: EditSceneHost,
    diContainer: DiContainer,
    isPreview: Boolean
) : EditSceneBase(sceneHost, diContainer, isPreview) {

    private val editPreviewApi by DiProvider.provide(this.diContainer, EditPreviewApi::class.java)
    private val editAutoSaveDraftApi by DiProvider.provideLazy(this.diContainer, EditAutoSaveDraftApi::class.java)
    private val editToolbarApi by DiProvider.provideLazy(this.diContainer, EditToolbarApi::class.java)
    private val playerApi by lazy {
        diContainer.get(EditorSession::class.java)
    }
    /**
     * Set only by handleEvent and never cleared here, so once a crop is applied every later onHide
     * takes the preview-restoring branch.
     */
    private var hasCropEdited = false

    override fun prepareContent() {
        editPreviewApi.updateState(false, false, false, false)
    }

    override fun onHide() {
        super.onHide()
        // Only a supported device with no crop applied yet gets the audio-only path and returns
        // early. Every other case reaches updateState(true, false, true, true).
        if (DeviceCapabilityUtils.isDeviceSupported(editModel) && !hasCropEdited) {
            editPreviewApi.setEnableAudio(false)
            return
        }
        editPreviewApi.updateState(true, false, true, true)
    }

    override fun handleEvent(cropResult: CropResult) {
        applyCropParams(cropResult)
        // Runs after applyCropParams, so the data copied into editModel already holds the new
        // crop. It is skipped when the editor or its result is null.
        editor?.LJIILL()?.let { input ->
            editModel.setNleData(input)
        }
        if (isCropFeatureEnabled(editModel)) {
            editToolbarApi?.setItemPadding(16, ToolbarItemLayoutUtils.itemPadding(editModel, cropResult.aspectRatioIndex))
            editToolbarApi?.setItemSize(16, ToolbarItemLayoutUtils.itemSize(editModel, cropResult.aspectRatioIndex))
        }
        // These steps come before onHide, because onHide reads hasCropEdited and must see it as
        // true.
        editAutoSaveDraftApi?.setEnabled(false)
        hasCropEdited = true
        onHide()
    }

    private fun applyCropParams(cropResult: CropResult) {
        // Returns without changes when the scene has no track slot or no video segment can be
        // resolved from it. The cast throws if sceneState is not a CropSceneState.
        val mediaSlot = (sceneState as CropSceneState).trackSlot ?: return
        val node = NLESegmentVideo.LJJIIZ(mediaSlot.LJIJJLI()) ?: return
        val points = cropResult.cropPoints
        val crop = NLEStyCrop()
        // Missing points default to 0f. For example, a list of two points leaves the third and
        // fourth corners at (0, 0).
        crop.LJIIIIZZ(points.getOrNull(0)?.x ?: 0f)
        crop.LJIILL(points.getOrNull(0)?.y ?: 0f)
        crop.LJIIJJI(points.getOrNull(1)?.x ?: 0f)
        crop.LJIILJJIL(points.getOrNull(1)?.y ?: 0f)
        crop.LJIIIZ(points.getOrNull(2)?.x ?: 0f)
        crop.LJIIL(points.getOrNull(2)?.y ?: 0f)
        crop.LJIIJ(points.getOrNull(3)?.x ?: 0f)
        crop.LJIILIIL(points.getOrNull(3)?.y ?: 0f)
        node.LJJJ()
        node.LJJIL(crop)
        editor?.LIZJ()
        editor?.LJ()
        // The seek uses the editor refresh mode and comes only after the crop is attached to the
        // segment.
        playerApi?.player?.seekWithMode(VEEditor.SEEK_MODE.EDITOR_REFRESH_MODE_FOECE.value)
        // The matrix is serialized once here and again, in the same way, for CropData below, so
        // the slot extra and CropData hold the same string.
        mediaSlot.setExtra(
            "crop_matrix",
            CropMatrixUtils.matrixToString(cropResult.matrix)
        )
        // The mode is stored as the ordinal of the resolved aspect-ratio mode: as a string on the
        // slot and as an Int in CropData.
        val mode = CropRatioResolver.getAspectRatioMode(cropResult.aspectRatioIndex).ordinal
        mediaSlot.setExtra(
            "ep_crop_mode",
            mode.toString()
        )
        mediaSlot.setExtra("ep_crop_ratio", cropResult.cropRatio.toString())
        mediaSlot.setExtra("crop_slider_rotation", cropResult.sliderRotation.toString())
        mediaSlot.setExtra("crop_button_rotation", cropResult.buttonRotation.toString())
        mediaSlot.setExtra("crop_is_photo_cropped", cropResult.isPhotoCropped.toString())
        mediaSlot.setExtra("crop_mirror_x", cropResult.mirrorX.toString())
        mediaSlot.setExtra("ep_crop_scale", cropResult.cropFrameScale.toString())
        mediaSlot.setExtra("ep_crop_transX", cropResult.cropFrameTranslateX.toString())
        mediaSlot.setExtra("ep_crop_transY", cropResult.cropFrameTranslateY.toString())
        // The corner coordinates are read back from the crop object rather than from cropResult,
        // so any 0f defaults from missing points carry over. The call is skipped when
        // canvasVideoData is null.
        editModel.canvasVideoData?.setCropData(
            CropData(
                crop.LIZ(),
                crop.LJII(),
                crop.LIZLLL(),
                crop.LJI(),
                crop.LIZIZ(),
                crop.LJ(),
                crop.LIZJ(),
                crop.LJFF(),
                cropResult.cropFrameScale,
                cropResult.cropFrameTranslateX,
                cropResult.cropFrameTranslateY,
                0.0f,
                cropResult.cropRatio,
                mode,
                CropMatrixUtils.matrixToString(cropResult.matrix),
                cropResult.sliderRotation,
                cropResult.buttonRotation,
                cropResult.isPhotoCropped,
                cropResult.mirrorX
            )
        )
    }
}
