/*
 * Decides whether a photo-mode post should upload its template. needsPhotoTemplateUpload applies
 * its gates in order, and the first failing one returns false. For templates taken from an anchor,
 * it combines needsAnchorTemplateRefresh and isTemplateModified. isTemplateModified compares,
 * image by image, the on-image text strings and sticker ids with the original template through
 * listsMatch.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object PhotoTemplateChecker {

    /**
     * 是否需要上传照片模式模板
     */
    fun needsPhotoTemplateUpload(model: VideoPublishEditModel): Boolean {
        // Without album data the post is not a photo album, so nothing else is read.
        val imageAlbumData = model.imageAlbumData ?: return false
        if (!SettingsManager.getPrimaryProvider().getBoolean(
                31744,
                "enable_ugc_photo_template_upload",
                true,
                false
            )
        ) {
            return false
        }
        // At least one text or info sticker must lie inside an image.
        if (!hasTextStickerInSurface(imageAlbumData) && !hasInfoStickerInSurface(imageAlbumData)) return false
        val music = model.creativeModel.musicBuzModel.extractAVMusic()
        if (music != null) {
            // Music that is present must not be local, and when commerce is enabled it must be
            // commerce music; if no music is extracted this gate is skipped and the next check
            // decides.
            if (!((!ServiceManager.get().getService(ICommerceMediaService::class.java).isCommerceEnabled() || music.isCommerceMusic()) &&
                    !music.isLocalMusic())
            ) {
                return false
            }
        }
        // Music must exist and be audible, so a volume of zero or less rejects.
        if (!model.hasMusic() || model.musicVolume <= 0.0f) return false
        if ((AccountServiceLocator.getAccountService() as AccountUserServiceImpl).curUser.isAccuratePrivateAccount() ||
            model.isPrivate() != 0
        ) {
            return false
        }
        if (!UgcTemplateUploadAb.isUgcTemplateUploadEnabled()) return false
        if (!model.isPhotoCreationMode()) return false
        if (model.isEnterFromLinkShare()) return false
        // For an anchor template, upload if music differs or the original stickers are gone;
        // otherwise upload only when the edit differs from the original.
        if (model.creativeModel.photoModeTemplateData.isTemplateFromAnchor) {
            if (!needsAnchorTemplateRefresh(model)) return true
            if (!isTemplateModified(model)) return false
        }
        return true
    }

    /**
     * 模板来自锚点时：音乐与原模板一致，且原模板含有的字幕/贴纸在画面内仍存在
     */
    fun needsAnchorTemplateRefresh(model: VideoPublishEditModel): Boolean {
        // Repeated here so the method also holds when called on its own.
        if (!model.creativeModel.photoModeTemplateData.isTemplateFromAnchor) return false
        val imageAlbumData = model.imageAlbumData ?: return false
        val musicId = model.musicId
        if (musicId == null || musicId.isEmpty()) return false
        val originData = model.creativeModel.photoModeTemplateData.originTemplateData
        // A null origin gives a null musicId, which never equals the non-empty musicId, so it
        // returns false.
        if (musicId != originData?.musicId) return false
        // Text stickers take priority: if the origin has any, info stickers are not consulted at
        // all.
        if (originData != null && originData.templateDataList?.isNotEmpty() == true &&
            originData.templateDataList.any { it.textStickerList.isNotEmpty() }
        ) {
            return hasTextStickerInSurface(imageAlbumData)
        }
        if (originData != null && originData.templateDataList?.isNotEmpty() == true &&
            originData.templateDataList.any { it.infoStickerList.isNotEmpty() }
        ) {
            return hasInfoStickerInSurface(imageAlbumData)
        }
        // An origin without stickers only needs the music to match.
        return true
    }

    /**
     * 原始模板与当前编辑状态是否有差异
     */
    fun isTemplateModified(model: VideoPublishEditModel): Boolean {
        val imageAlbumData = model.imageAlbumData ?: return false
        val originTemplateData = model.creativeModel.photoModeTemplateData.originTemplateData ?: return false
        val count = imageAlbumData.imageList.size
        val templateCount = originTemplateData.templateDataList.size

        // Iterating to the larger count makes unmatched images or template entries compare against
        // an empty list. For example, 3 images and 2 entries compare index 2 with nothing, so a
        // sticker there reports a change.
        val maxCount = count.coerceAtLeast(templateCount)
        for (i in 0 until maxCount) {
            val imageData = imageAlbumData.imageList.getOrNull(i)
            val templateData = originTemplateData.templateDataList.getOrNull(i)

            // 比较字幕
            val currentTextStrings = imageData?.let { image ->
                image.getTextStickers(
                    model.useTextNewEngine()
                )
                    ?.filter {
                        (it.x / imageAlbumData.surfaceData.surfaceViewWidth).isInUnitRange(
                            it.textStickerNormalizedY(image.imageRatio, imageAlbumData.surfaceData)
                        )
                    }?.mapNotNull { it.textStr }
            } ?: emptyList()
            // Current strings drop null text through mapNotNull, while original strings keep every
            // entry, including null.
            val originTextStrings = templateData?.textStickerList?.map { it.textStr } ?: emptyList()
            if (!listsMatch(currentTextStrings, originTextStrings)) {
                return true
            }

            // 比较贴纸
            val currentStickerIds = imageData?.let { image ->
                image.stickerInfo?.stickers?.filter { sticker ->
                    sticker.isNormalInfoSticker() &&
                        sticker.stickerId != null &&
                        sticker.currentOffsetX.isInUnitRange(
                            sticker.currentOffsetY.stickerNormalizedY(image.imageRatio, imageAlbumData.surfaceData)
                        )
                }?.map { it.stickerId }
            } ?: emptyList()
            // Current stickerId values are matched against the template's effectId values by
            // equality.
            val originStickerIds = templateData?.infoStickerList?.map { it.effectId } ?: emptyList()
            if (!listsMatch(currentStickerIds, originStickerIds)) {
                return true
            }
        }
        return false
    }

    /**
     * 两个列表的元素及其出现次数是否相同（不计顺序）
     */
    fun listsMatch(
        current: List<Any?>,
        original: List<Any?>
    ): Boolean {
        // Differing sizes can never have equal counts, so the grouping is skipped.
        if (current.size != original.size) return false
        // For example, [a, b, a] and [a, a, b] both give {a=2, b=1} and match, while [a, b] and
        // [a, a] do not.
        return current.groupingBy { it }.eachCount() == original.groupingBy { it }.eachCount()
    }
}
