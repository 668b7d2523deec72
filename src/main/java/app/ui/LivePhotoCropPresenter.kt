/*
 * Runs the crop scene for a live photo and keeps its crop in the editor's main track.
 * findMainTrackSlot either picks the existing main slot or builds a new slot. A new slot gets a
 * video segment from the last multi-edit segment, a crop read from the first slot or from the
 * model's cropData, and crop extras. handleEvent writes the chosen crop into each main-track video
 * segment and saves the crop values as string extras on the slot. It then stores the editor's NLE
 * data in publishModel, disables draft auto-save and hides the scene.
 */
package app.ui

import android.graphics.Matrix
import android.graphics.PointF
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCrop
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoModel
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.crop.CropData
import com.ss.android.vesdk.VEEditor

class LivePhotoCropPresenter(
    sceneHost: SceneHost,
    diContainer: DiContainer,
) : EditSceneBase(sceneHost, diContainer, true) {

    private val editPreviewApi: EditPreviewApi by inject()
    /**
     * Optional, so the auto-save step in handleEvent is skipped when no such API is registered.
     */
    private val editAutoSaveDraftApi: EditAutoSaveDraftApi? by optional()
    /**
     * Resolved lazily with getOrNull, so the forced refresh seek in applyCropToSlots is skipped
     * when there is no PlayerHolder.
     */
    private val playerHolder: PlayerHolder? by lazy { diContainer.getOrNull(PlayerHolder::class.java) }

    override fun prepareContent() {
        // Sets all four toolbar flags to false while the scene is shown; onHide sets them to true,
        // false, true, true.
        editPreviewApi.setToolbarState(false, false, false, false)
    }

    override fun onHide() {
        super.onHide()
        editPreviewApi.setToolbarState(true, false, true, true)
    }

    /**
     * Returns null when the model or its cropData is null. Otherwise it copies the eight corner
     * coordinates with the same setters that applyCropToSlots uses for points 0, 2, 1 and 3.
     */
    private fun buildCropFromModel(model: LivePhotoModel?): NLEStyCrop? {
        val cropData = model?.cropData ?: return null
        return NLEStyCrop().apply {
            LJIIIIZZ(cropData.leftTopX)
            LJIILL(cropData.leftTopY)
            LJIIIZ(cropData.leftBottomX)
            LJIIL(cropData.leftBottomY)
            LJIIJJI(cropData.rightTopX)
            LJIILJJIL(cropData.rightTopY)
            LJIIJ(cropData.rightBottomX)
            LJIILIIL(cropData.rightBottomY)
        }
    }

    override fun findMainTrackSlot(): NLETrackSlot? {
        // The existing slot is used only outside LOOP mode, and only when this is not a live photo
        // edit or the publish model already has NLE content. For example, in LOOP mode a slot is
        // always built.
        val slot = if (publishModel.livePhotoPreviewMode != LivePhotoPreviewMode.LOOP &&
            (!publishModel.isLivePhotoEdit || PublishEditHelper.hasNleContent(publishModel))
        ) {
            editor?.LJIIIIZZ()?.mainTrack?.LJIILLIIL()?.find { slot ->
                TimelineQueries.isMainSlot(slot)
            }
        } else {
            buildMainSlot()
        }
        // The result is selected even when it is null.
        setSelectedSlot(slot)
        return slot
    }

    private fun buildMainSlot(): NLETrackSlot? {
        val firstSlot = editor?.LJIIIIZZ()?.mainTrack?.let {
            it.LJIILLIIL().firstOrNull()
        }
        // Uses the crop from the first slot's video segment. If any step of that chain yields
        // null, it falls back to the model's cropData.
        val slotCrop = firstSlot?.LJIJJLI()?.let { seg ->
            NLESegmentVideo.LJJIIZ(seg)?.LJJIJIIJI()
        } ?: buildCropFromModel(publishModel.creativeModel.livePhotoModel)

        val extras = CropExtras.toCropParams(firstSlot)
        // A null isPhotoCropped counts as false, so a slot without stored extras goes to
        // buildCropSlot.
        if (extras != null && extras.isPhotoCropped == true) {
            return buildSlotWithParams(slotCrop, firstSlot, extras)
        }
        return buildCropSlot(slotCrop, publishModel.creativeModel.livePhotoModel?.cropData)
    }

    override fun handleEvent(cropOutput: CropOutput) {
        // The crop is applied before the NLE data is read, so the data stored in publishModel
        // already contains it.
        applyCropToSlots(cropOutput)
        editor?.LJIILL()?.let { publishModel.setNleData(it) }
        editAutoSaveDraftApi?.setEnabled(false)
        onHide()
    }

    private fun applyCropToSlots(cropOutput: CropOutput) {
        val editor = editor ?: return
        val track = editor.LJIIIIZZ()?.mainTrack ?: return
        track.LJIILLIIL().forEach { slot ->
            // Stops at the first slot without a video segment.
            val video = NLESegmentVideo.LJJIIZ(slot.LJIJJLI()) ?: return
            // A missing point becomes (0, 0). With only two points, corners 2 and 3 are set to the
            // origin.
            val points = cropOutput.cropPoints
            video.apply {
                LJJJ()
                LJJIL(NLEStyCrop().apply {
                    LJIIIIZZ((points.getOrNull(0) ?: PointF()).x)
                    LJIILL((points.getOrNull(0) ?: PointF()).y)
                    LJIIJJI((points.getOrNull(1) ?: PointF()).x)
                    LJIILJJIL((points.getOrNull(1) ?: PointF()).y)
                    LJIIIZ((points.getOrNull(2) ?: PointF()).x)
                    LJIIL((points.getOrNull(2) ?: PointF()).y)
                    LJIIJ((points.getOrNull(3) ?: PointF()).x)
                    LJIILIIL((points.getOrNull(3) ?: PointF()).y)
                })
            }
            // These editor calls and the forced refresh seek run once for each slot that gets a
            // crop.
            this.editor?.LIZJ()
            this.editor?.LJ()
            playerHolder?.player?.seekWithMode(VEEditor.SEEK_MODE.EDITOR_REFRESH_MODE_FOECE.value)
            // Every value is stored as a string. The crop mode is stored as the ordinal of the
            // mapped aspect-ratio mode, and the booleans as "true" or "false".
            slot.setExtra("crop_matrix", CropMatrixUtils.matrixToString(cropOutput.matrix))
            slot.setExtra("ep_crop_mode", AspectRatioMapper.getAspectRatioMode(cropOutput.aspectRatioMode).ordinal.toString())
            slot.setExtra("ep_crop_ratio", cropOutput.cropRatio.toString())
            slot.setExtra("crop_slider_rotation", cropOutput.sliderRotation.toString())
            slot.setExtra("crop_button_rotation", cropOutput.buttonRotation.toString())
            slot.setExtra("crop_is_photo_cropped", cropOutput.isPhotoCropped.toString())
            slot.setExtra("crop_mirror_x", cropOutput.mirrorX.toString())
            slot.setExtra("ep_crop_scale", cropOutput.cropFrameScale.toString())
            slot.setExtra("ep_crop_transX", cropOutput.cropFrameTranslateX.toString())
            slot.setExtra("ep_crop_transY", cropOutput.cropFrameTranslateY.toString())
        }
    }

    private fun buildVideoSegment(crop: NLEStyCrop?): NLESegmentVideo? {
        // Without a last multi-edit segment there is no segment, and both slot builders return
        // null.
        val segment = PublishEditUtils.getLastMultiEditSegment(publishModel) ?: return null
        val video = NLESegmentVideo().apply {
            val resource = NLEResourceAV().apply {
                LJIIIIZZ(segment.videoPath)
                // The same 2500000L constant is used for the resource duration and for the
                // segment's LJJIII value.
                setDuration(2500000L)
            }
            LJJIIJ(0L)
            LJJIII(2500000L)
            resource.LJIJ(false)
            LJJIIJZLJL(0.0f)
            resource.LJIIL(ChooseSceneHelper.resolveResourceId(segment.videoPath))
            LJIJJ(resource)
            LJJIZ(false)
            // A null crop leaves the segment without a crop.
            crop?.let { LJJIL(it) }
        }
        return video
    }

    private fun buildCropSlot(crop: NLEStyCrop?, cropData: CropData?): NLETrackSlot? {
        val slot = editor?.LJIIIIZZ()?.mainTrack?.let {
            it.LJIILLIIL().firstOrNull()
        }
        // The extras come from cropData when it exists. Otherwise the first main-track slot's
        // stored extras are reused, and these may be null.
        val extras = if (cropData != null) {
            LivePhotoCropExtraParams(
                cropMode = cropData.cropMode,
                cropRatio = cropData.ratio,
                sliderRotation = cropData.sliderRotation,
                cropMatrix = cropData.cropMatrix?.let { matrixStr ->
                    // Only a full 3x3 matrix is accepted.
                    runCatching {
                        // Parses comma-separated floats. "1,0,0,0,1,0,0,0,1" gives the identity
                        // matrix. Eight values, or any unparsable value, gives a null matrix.
                        matrixStr.split(",").map { CastFloatProtector.parseFloat(it) }
                            .toFloatArray()
                            .takeIf { it.size == 9 }
                            ?.let { values -> Matrix().apply { setValues(values) } }
                    }.getOrNull()
                },
                mirrorX = cropData.mirrorX,
                buttonRotation = cropData.buttonRotation,
                cropFrameScale = if (cropData.frameScale != 0f) cropData.frameScale.toString() else null,
                cropFrameTranslateX = if (cropData.frameTranslateX != 0f) cropData.frameTranslateX.toString() else null,
                cropFrameTranslateY = if (cropData.frameTranslateY != 0f) cropData.frameTranslateY.toString() else null,
                isPhotoCropped = cropData.isPhotoCropped,
            )
        } else {
            CropExtras.toCropParams(slot)
        }

        val newSlot = NLETrackSlot()
        // let returns Unit when a segment exists, so the elvis only returns null when
        // buildVideoSegment returns null, before any extras are applied.
        buildVideoSegment(crop)?.let { video ->
            newSlot.LJJIZ(video)
            if (cropData != null) {
                val scale = cropData.frameScale
                // A zero scale becomes 1.0f. Translation, rotation and mirror are copied as they
                // are, even when they are zero.
                newSlot.setScale(if (scale != 0f) scale else 1.0f)
                newSlot.setTransformX(cropData.frameTranslateX)
                newSlot.setTransformY(cropData.frameTranslateY)
                newSlot.setRotation(cropData.frameRotation)
                newSlot.setMirror_X(cropData.mirrorX)
            }
        } ?: return null
        CropExtras.applyCropParams(newSlot, extras)
        return newSlot
    }

    /**
     * Like buildCropSlot, but the transform comes from the existing slot instead of cropData, and
     * the given params are applied without change.
     */
    private fun buildSlotWithParams(
        crop: NLEStyCrop?,
        slot: NLETrackSlot?,
        params: LivePhotoCropExtraParams,
    ): NLETrackSlot? {
        val newSlot = NLETrackSlot()
        buildVideoSegment(crop)?.let { video ->
            newSlot.LJJIZ(video)
            // With a null slot, the new slot keeps its own default transform.
            if (slot != null) {
                newSlot.setScale(slot.getScale())
                newSlot.setTransformX(slot.getTransformX())
                newSlot.setTransformY(slot.getTransformY())
                newSlot.setRotation(slot.getRotation())
                newSlot.setMirror_X(slot.getMirror_X())
            }
        } ?: return null
        CropExtras.applyCropParams(newSlot, params)
        return newSlot
    }
}
