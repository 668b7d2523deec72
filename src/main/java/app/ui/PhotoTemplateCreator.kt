/*
 * Builds the SingleImageData for an image placed into a photo template, carrying template, crop,
 * transform and related info over from the previous image data when it exists. createImageData
 * only computes and returns the data; it does not assign the creator's fields. buildModel turns
 * pendingData into an NLEModel sized to the edit view's canvas, and it throws if pendingData was
 * never set. currentData drives templateApplied, templateAsset and isGeneratingImage, and nleModel
 * supplies only the canvas ratio stored in new template info.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.cutsame.util.Size
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.ImageVideoSharedModel
import com.ss.android.ugc.aweme.creative.model.edit.EditImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageFilterInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfoNewEngine
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateInfo
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Builds single image data for photo templates and the NLE model of the pending image.
 */
class PhotoTemplateCreator(
    val publishModel: VideoPublishEditModel,
    val editView: PhotoTemplateEditView
) {

    var nleModel: NLEModel? = null
    var currentData: SingleImageData? = null
    var pendingData: SingleImageData? = null
    var templateApplied = false

    fun createImageData(
        imagePath: String,
        height: Int,
        width: Int,
        existing: SingleImageData?,
        existingEditInfo: EditImageInfo?,
        asset: PhotoTemplateAsset?,
        photographyModel: CategoryInfo?,
        sharedModel: ImageVideoSharedModel?
    ): SingleImageData {
        // The index is the number of images already in the edit map, so with two entries the new
        // image gets index 2 for its name.
        val index = publishModel.creativeModel.imageEditModel.map.size
        val isGen = existing?.photoTemplateInfo?.isGeneratedImage == true ||
                (asset?.generateNewImage == true)
        // Collage assets and template-free images keep no original image; otherwise the template's
        // original image is preferred over the existing source image.
        val originalImage = if (asset == null || PhotoTemplateUtils.isCollageAsset(asset)) {
            null
        } else {
            existing?.photoTemplateInfo?.originalImage?.copy()
                ?: existing?.srcImageInfo?.copy()
        }

        val srcImageInfo = if (asset != null) {
            originalImage
        } else {
            null
        }

        // Template info is always created; without an asset only the generated-image flag is kept.
        val templateInfo = if (asset != null) {
            PhotoTemplateInfo(
                asset,
                photographyModel,
                srcImageInfo,
                nleModel?.getCanvasRatio(),
                isGen,
                null,
                null
            )
        } else {
            PhotoTemplateInfo(null, null, null, null, isGen, null, null)
        }

        // With existing data, remoteUri comes from the template's original image or else from the
        // existing source image. Without existing data the expression yields null.
        val srcImageInfoNew = SrcImageInfo(
            imagePath, width, height, null,
            if (existing != null) {
                templateInfo.originalImage?.remoteUri ?: existing.srcImageInfo.remoteUri
            } else {
                existing?.srcImageInfo?.remoteUri
            }
        )

        // Scale that fits the new image to the screen
        val imageWidth = srcImageInfoNew.width.toFloat()
        val imageHeight = srcImageInfoNew.height.toFloat()
        val imageRatio = imageWidth / imageHeight
        // fullRatio is read only when existing edit info is carried over. For example, on a
        // 1080x1920 screen (ratio 0.5625), a 1000x2000 image (ratio 0.5) that qualifies for full
        // ratio gets 1080 / 1000 = 1.08.
        val fullRatio = if (ImageSizeHelper.shouldUseFullRatio(imageRatio)) {
            val screenHeight = ImageSizeHelper.screenHeight.toFloat()
            if (imageRatio >= ImageSizeHelper.screenWidth / screenHeight) {
                screenHeight / imageHeight
            } else {
                ImageSizeHelper.screenWidth / imageWidth
            }
        } else {
            ImageSizeHelper.screenWidth / imageWidth
        }

        // Fresh edit info uses default values, and fullScreen is judged from height divided by
        // width.
        val editImageInfo = if (existingEditInfo == null) {
            EditImageInfo(
                null, null, 0, 0, false, false, -1, -1.0f,
                null, null, null, null, null, null, null, null,
                false, HashMap<String, String>(), false, null, null
            ).apply {
                this.fullScreen = ImageSizeHelper.shouldUseFullRatio(
                    height.toFloat() / width.toFloat()
                )
            }
        } else {
                // Carries over the ratio mode, ratio, scale after crop, offsets, canvas transform,
                // extras and crop data, while dropping the stored crop matrix.
                EditImageInfo(
                    null, null, 0, 0, false, false,
                    existingEditInfo.ratioMode,
                    existingEditInfo.ratio,
                    fullRatio,
                    null,
                    existingEditInfo.scaleAfterCrop,
                    existingEditInfo.offsetX,
                    existingEditInfo.offsetY,
                    null,
                    null,
                    existingEditInfo.canvasTransformParams?.let { old ->
                        old.copy(
                            old.scale,
                            old.transformX,
                            old.transformY,
                            old.rotation,
                            old.mirrorX,
                            old.mirrorY,
                        ).apply {
                            // A non-positive scale is reset to 1 so the copied transform never
                            // keeps a zero or negative scale.
                            if (scale <= 0f) {
                                scale = 1f
                            } else if (existing != null &&
                                existingEditInfo.ratio > existing.srcImageInfo.imageRatio &&
                                existingEditInfo.ratio > srcImageInfoNew.imageRatio
                            ) {
                                // The scale is rescaled by the ratio of the two images' full-fit
                                // factors. For example, on a 0.5625 screen an old 1000x2000 image
                                // has factor 0.5625 / 0.5 = 1.125 and a new 2000x1000 image has
                                // factor 1, so a scale of 2 becomes 2 / 1.125 × 1 ≈ 1.78.
                                val oldImageRatio = existing.srcImageInfo.width.toFloat() /
                                        existing.srcImageInfo.height.toFloat()
                                val oldScreenRatio = ImageSizeHelper.screenWidth.toFloat() /
                                        ImageSizeHelper.screenHeight
                                val oldOriginalFull = if (oldImageRatio >= oldScreenRatio) {
                                    1f
                                } else {
                                    oldScreenRatio / oldImageRatio
                                }
                                val newImageRatio = srcImageInfoNew.width.toFloat() /
                                        srcImageInfoNew.height.toFloat()
                                val newScreenRatio = ImageSizeHelper.screenWidth.toFloat() /
                                        ImageSizeHelper.screenHeight
                                val newOriginalFull = if (newImageRatio >= newScreenRatio) {
                                    1f
                                } else {
                                    newScreenRatio / newImageRatio
                                }
                                scale = scale / oldOriginalFull * newOriginalFull
                            }
                        }
                    },
                    false,
                    HashMap(existingEditInfo.extraMap).apply {
                        // The "crop_matrix" extra is removed together with the cropMatrix cleared
                        // in cropData below, so neither keeps the old matrix.
                        remove("crop_matrix")
                    },
                    false,
                    existingEditInfo.cropData?.copy(cropMatrix = null),
                    null
                ).apply { fullScreen = ImageSizeHelper.shouldUseFullRatio(height.toFloat() / width.toFloat()) }
            }

        val name = CanvasPhotoTransfer.buildSingleImageName(index)
        // Filters and stickers start empty, while AIGC info, text-to-image flag, camera photo info
        // and the shared model are carried from the existing data or the argument.
        val newData = SingleImageData(
            name,
            "",
            srcImageInfoNew,
            null,
            editImageInfo,
            ImageFilterInfo("", null, -1.0f, false, null, false, null, ""),
            null,
            ImageStickerInfo(ArrayList(), null),
            ImageStickerInfoNewEngine(
                ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                CopyOnWriteArrayList<TextStickerModel>(), ArrayList(), ArrayList(),
                MutableLiveData<Boolean>()
            ),
            null,
            null,
            0,
            existing?.aigcInfo,
            null,
            templateInfo,
            null,
            existing?.isText2Image == true,
            null,
            existing?.cameraPhotoInfo,
            sharedModel,
            null,
            null,
        ).apply {
            // Only collage assets inherit the previous collage info.
            if (asset != null && PhotoTemplateUtils.isCollageAsset(asset)) {
                collageInfo = existing?.collageInfo
            }
        }

        // Rendering is forced when non-zero offsets are both present, when a canvas transform
        // exists, or for any collage asset. Because && binds tighter than ||, the collage clause
        // applies even without existing edit info.
        if (existingEditInfo != null &&
            ((existingEditInfo.offsetX != null && existingEditInfo.offsetY != null &&
                    !(existingEditInfo.offsetX == 0f && existingEditInfo.offsetY == 0f)) ||
             existingEditInfo.canvasTransformParams != null) ||
            asset != null && PhotoTemplateUtils.isCollageAsset(asset)
        ) {
            newData.filterInfo.needRender = true
        }

        // Mirrored assets clear horizontal mirroring in all three places it is stored: the
        // transform, the extra map and the crop data.
        if (asset != null && PhotoTemplateUtils.isMirroredAsset(asset)) {
            newData.editImageInfo.canvasTransformParams?.mirrorX = false
            newData.editImageInfo.extraMap.remove("crop_mirror_x")
            newData.editImageInfo.cropData = newData.editImageInfo.cropData?.copy(mirrorX = false)
        }

        return newData
    }

    /**
     * templateApplied is only ever set to true here, once currentData carries a template asset. A
     * canvas width of 0 falls back to the screen size, and a null pendingData raises
     * IllegalStateException.
     */
    fun buildModel(): NLEModel {
        val data = currentData
        if (data != null) {
            val templateInfo = data.photoTemplateInfo
            if (templateInfo != null && templateInfo.photoTemplateAsset != null) {
                templateApplied = true
            }
        }
        return pendingData
            ?.let { imageData ->
                val size = editView.getCanvasSize()
                val size2 = if (size.getWidth() == 0) {
                    Size(
                        ImageSizeHelper.screenWidth,
                        ImageSizeHelper.screenHeight
                    )
                } else {
                    Size(size.getWidth(), size.getHeight())
                }
                SingleImageModelFactory(imageData, size2).build()
            }
            ?: error("Required value was null.")
    }

    fun templateAsset(): PhotoTemplateAsset? {
        return currentData?.photoTemplateInfo?.photoTemplateAsset
    }

    /**
     * Reports true when the template asset asks for a new image or the current template info is
     * marked as generated.
     */
    fun isGeneratingImage(): Boolean {
        val asset = templateAsset()
        if (asset != null && asset.generateNewImage) return true
        val info = currentData?.photoTemplateInfo
        return info != null && info.isGeneratedImage
    }
}
