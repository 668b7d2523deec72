/*
 * Helpers that inspect publish edit models. They resolve and check the custom cover file and
 * detect AIGC-flagged timeline slots. They also decide whether album images changed, either
 * against the post's stored image list or between two models. The calls build on one another:
 * isCustomCoverFileValid uses getCustomCoverPath, hasAigcSlot uses isAigcSlot, and
 * hasImageListChanged uses isSingleImageChanged, which compares sticker lists through
 * differsByKey.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.video.IAVPublishService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.PhotoEditContent
import java.util.Collections

object PublishEditUtils {

    /**
     * Looked up through ServiceManager once, when PublishEditUtils is first initialized.
     */
    val publishService: IAVPublishService =
        ServiceManager.get().getService(IExternalService::class.java).publishService()

    /**
     * With the gate on, a saved cover item found for the single type 4 wins, provided FileUtils5
     * accepts its path. Otherwise, and always when the gate is off, the post page's
     * customCoverPath is returned.
     */
    fun getCustomCoverPath(model: VideoPublishEditModel?): String? {
        if (model == null) return null

        if (!FeatureGate.isEnabled()) {
            return model.creativeModel.postPageModel.customCoverPath
        }

        val coverItem = CoverSaver.findCoverItem(Collections.singletonList(4), model)
        val savedCoverPath = coverItem?.coverPath
        if (savedCoverPath != null && FileUtils5.isValidPath(savedCoverPath)) {
            return savedCoverPath
        }

        return model.creativeModel.postPageModel.customCoverPath
    }

    fun isCustomCoverFileValid(model: VideoPublishEditModel?): Boolean {
        if (model == null) return false

        // A live-photo publish edited in STATIC preview mode is never treated as having a valid
        // custom cover, whatever file exists.
        if (
            PublishEditHelper3.isLivePhotoPublish(model) &&
            model.isLivePhotoEdit &&
            model.livePhotoPreviewMode == LivePhotoPreviewMode.STATIC
        ) {
            return false
        }

        val customCoverPath = getCustomCoverPath(model) ?: return false
        if (!FileUtils5.isValidPath(customCoverPath)) return false

        // The file must exist and be non-empty, so a zero-byte file counts as invalid.
        val file = LocalFile(customCoverPath)
        return file.exists() && file.length() > 0L
    }

    fun isAigcSlot(slot: NLETrackSlot): Boolean {
        // The extra must be present, non-empty and parse to exactly 1. For example "1" gives true,
        // while "true" or " 1" fail toIntOrNull and give false.
        val isAigcContent = slot.getExtra("is_aigc_content") ?: return false
        if (!StringParser.isNotEmpty(isAigcContent)) return false
        return isAigcContent.toIntOrNull() == 1
    }

    /**
     * Both conditions are required, so a null model always yields false.
     */
    fun isEffectFromEditPanel(model: VideoPublishEditModel?): Boolean {
        val isFromEditPanel =
            model?.creativeModel?.effectEntrancePosition == "edit_page_panel"

        val isPhotoPublish =
            model != null && PublishEditHelper3.isPhotoCanvasPublish(model)

        return isFromEditPanel && isPhotoPublish
    }

    /**
     * Checks sticker slots, then effect slots, then main-track slots, and returns on the first
     * flagged slot. A null main track is skipped.
     */
    fun hasAigcSlot(model: NLEModel): Boolean {
        EffectRepository6.getStickerSlots(model).forEach { slot ->
            if (isAigcSlot(slot)) return true
        }

        EffectRepository6.getEffectSlots(model).forEach { slot ->
            if (isAigcSlot(slot)) return true
        }

        model.mainTrack?.LJIILLIIL()?.forEach { slot ->
            if (isAigcSlot(slot)) return true
        }

        return false
    }

    /**
     * Returns true at the first of four signals: differing image counts, a remote URI that differs
     * from the stored no-watermark URI at the same index, any album item reporting isEdited(true,
     * true), or a URI in data that differs at the same index. For example, 3 album images against
     * 2 stored images returns true at once.
     */
    fun hasImageEdits(
        model: VideoPublishEditModel?,
        data: PhotoEditContent?
    ): Boolean {
        if (!isReEditImageEnabled(model)) return false

        // Missing lists count as 0, so two absent lists compare as equal counts.
        val imageCount = model?.imageAlbumData?.imageList?.size ?: 0
        val internalImageCount = model?.creativeModel?.editPostModel?.imageList?.size ?: 0

        if (imageCount != internalImageCount) {
            return true
        }

        val editPostModel = model?.creativeModel?.editPostModel

        editPostModel?.imageList?.let { imageList ->
            var index = 0

            for (imageModel in imageList) {
                // Pairs stored image i with album image i. A missing album entry gives a null URL,
                // which counts as a change unless the stored URI is also null.
                val currentIndex = index++

                val imageUrl =
                    model?.imageAlbumData?.imageList
                        ?.getOrNull(currentIndex)
                        ?.srcImageInfo
                        ?.remoteUri

                if (imageUrl != imageModel.displayImageNoWatermark?.uri) {
                    return true
                }
            }
        }

        val imageList = model?.imageAlbumData?.imageList
        if (imageList != null && imageList.isNotEmpty()) {
            for (imageItem in imageList) {
                if (imageItem.isEdited(true, true)) {
                    return true
                }
            }
        }

        val editPostModel2 = model?.creativeModel?.editPostModel
        if (data != null && editPostModel2 != null) {
            val internalImageList = editPostModel2.imageList
            if (internalImageList != null) {
                var index = 0

                for (imageModel in internalImageList) {
                    // When data.images is shorter than the stored list, the extra indices read a
                    // null URI.
                    val currentIndex = index++

                    val uri = data.images
                        ?.getOrNull(currentIndex)
                        ?.imageUri

                    if (uri != imageModel.displayImageNoWatermark?.uri) {
                        return true
                    }
                }
            }
        }

        return false
    }

    fun hasImageListChanged(
        oldModel: VideoPublishEditModel?,
        newModel: VideoPublishEditModel?
    ): Boolean {
        // Iterates only the new list. Extra items at the end of the old list are never compared,
        // and a new item with no old counterpart differs unless its remote URI is null.
        if (!isReEditImageEnabled(oldModel)) return false

        newModel?.imageAlbumData?.imageList?.let { newImageList ->
            var index = 0

            for (newImageItem in newImageList) {
                val currentIndex = index++

                val oldImageItem =
                    oldModel?.imageAlbumData?.imageList?.getOrNull(currentIndex)

                // Field-level comparison runs only when an old item exists at this index.
                if (
                    oldImageItem != null &&
                    isSingleImageChanged(oldImageItem, newImageItem)
                ) {
                    return true
                }

                val oldRemoteUri =
                    oldModel?.imageAlbumData?.imageList?.getOrNull(currentIndex)?.srcImageInfo?.remoteUri

                if (oldRemoteUri != newImageItem.srcImageInfo.remoteUri) {
                    return true
                }
            }
        }

        return false
    }

    fun isSingleImageChanged(
        oldItem: SingleImageData,
        newItem: SingleImageData
    ): Boolean {
        // Checks run in a fixed order: filter, stickers, crop scale, adjust map, text stickers,
        // ratio mode, offsets. The first difference returns true.
        if (oldItem.filterInfo.filterId != newItem.filterInfo.filterId) {
            return true
        }

        // Stickers are keyed by name and paired items are compared with full equality.
        if (
            differsByKey(
                newItem.stickerInfo.stickers,
                oldItem.stickerInfo.stickers,
                { it.name },
                { left, right -> left == right }
            )
        ) {
            return true
        }

        if (oldItem.editImageInfo.scaleAfterCrop != newItem.editImageInfo.scaleAfterCrop) {
            return true
        }

        if (oldItem.adjustInfo?.adjustMap != newItem.adjustInfo?.adjustMap) {
            return true
        }

        // Text stickers are keyed and compared by the same sticker path, so once the key sets
        // match the pairwise check cannot fail. This check therefore reports count or path-set
        // changes only.
        if (
            differsByKey(
                newItem.stickerInfoNewEngine?.textStickerModels.orEmpty(),
                oldItem.stickerInfoNewEngine?.textStickerModels.orEmpty(),
                { it.effectInfo?.stickerPath },
                { left, right -> left.effectInfo?.stickerPath == right.effectInfo?.stickerPath }
            )
        ) {
            return true
        }

        if (oldItem.editImageInfo.ratioMode != newItem.editImageInfo.ratioMode) {
            return true
        }

        return oldItem.editImageInfo.offsetX != newItem.editImageInfo.offsetX ||
            oldItem.editImageInfo.offsetY != newItem.editImageInfo.offsetY
    }

    /**
     * Groups both lists by key and reports a difference when the sizes or key sets
     * differ, or when any pair sharing a key is not considered equal by [valueEquals].
     */
    fun <T> differsByKey(
        list: List<T>,
        other: List<T>,
        keySelector: (T) -> String?,
        valueEquals: (T, T) -> Boolean
    ): Boolean {
        // Two empty lists never differ, and lists of unequal size always do.
        if (list.isEmpty() && other.isEmpty()) {
            return false
        }

        if (list.size != other.size) {
            return true
        }

        // associateBy keeps the last item for a repeated key, so earlier duplicates are never
        // compared. For example, [a1, a2] against [a1, b] gives key sets {a} and {a, b}, which
        // differ, so the result is true. Null keys are allowed.
        val leftMap = list.associateBy(keySelector)
        val rightMap = other.associateBy(keySelector)

        if (leftMap.keys != rightMap.keys) {
            return true
        }

        return leftMap.keys.any { key ->
            val leftValue = leftMap[key]
            val rightValue = rightMap[key]
            // A null value on either side counts as a difference before valueEquals is consulted.
            leftValue == null || rightValue == null || !valueEquals(leftValue, rightValue)
        }
    }
}
