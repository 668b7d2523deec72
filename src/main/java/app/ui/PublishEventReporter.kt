/*
 * Fills event parameter objects with analytics values that describe the publish model: album image
 * counts, live photo preview modes, title idea usage, effect timings, collage and SDK source.
 * Every report method except reportEffectTimings returns early without writing anything when its
 * guard fails. Map-building helpers such as getClickPhotoParams and getLivePhotoParams produce
 * string maps, which report methods copy entry by entry into params under fixed keys.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.SrcLiveVideoInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * 发布页相关的 Publish 场景事件上报辅助。
 */
object PublishEventReporter {

    @JvmStatic
    fun reportShootTab(model: VideoPublishEditModel, params: EventParams7) {
        // All three guards must pass, in this order, before pic_cnt and shoot_tab_name are
        // written; the image count is the second element of the pair returned by getMediaCounts.
        if (!GatedIntSwitchA.isEnabled()) return
        if (!PublishEditHelper3.isPhotoCreationMode(model)) return
        if (!PublishEditHelper3.isCameraPhotoAlbum(model)) return

        val imageCount = PublishEventUtils.getMediaCounts(model).second
        params.putInt(imageCount, "pic_cnt")
        params.putString("shoot_tab_name", PublishEditHelper3.getShootModeName(model))
    }

    @JvmStatic
    fun reportClickPhotoParams(model: VideoPublishEditModel, params: EventParams7) {
        if (!isImageAlbumEdit(model)) return
        getClickPhotoParams(model).forEach { (key, value) -> params.putString(key, value) }
    }

    @JvmStatic
    fun reportEffectTimings(params: EventParams7, controller: EffectController4) {
        // When timingInfo returns null, each of the four keys is still written with "0", so the
        // event always carries all four fields.
        val timings = controller.timingInfo()
        params.putString(
            "process_texture_time",
            timings?.left?.toString() ?: "0"
        )
        params.putString(
            "pure_render_time",
            timings?.pureRenderTime?.toString() ?: "0"
        )
        params.putString(
            "wait_algorithm_time",
            timings?.waitAlgorithmTime?.toString() ?: "0"
        )
        params.putString(
            "pure_algorithm_time",
            timings?.pureAlgorithmTime?.toString() ?: "0"
        )
    }

    @JvmStatic
    fun reportLivePhotoParams(model: VideoPublishEditModel, params: EventParams7): EventParams7 {
        // The same params instance is returned whether or not anything was added, so the call can
        // be chained.
        if (!isImageAlbumEdit(model)) return params
        val albumData = model.imageAlbumData
        // live_pic_cnt is written as 0 when the album data is null, and getLivePhotoParams then
        // adds no entries.
        params.putInt(
            albumData?.let(::countLivePhotos) ?: 0,
            "live_pic_cnt"
        )
        getLivePhotoParams(model).forEach { (key, value) -> params.putString(key, value) }
        return params
    }

    @JvmStatic
    fun reportTitleIdeas(model: VideoPublishEditModel, params: EventParams7) {
        if (!isImageAlbumEdit(model)) return

        var isUsed = false
        var isEdit = false
        var isWithWriting = false
        var lengthNoWriting = 0

        // Only stickers from the inspiration panel are counted; any other sticker leaves every
        // flag and the length sum untouched.
        model.imageAlbumData?.newEngineTextStickers?.forEach { sticker ->
            val fromInspiration = sticker.textTemplateModel.fromInspirationPanel
            if (!fromInspiration) return@forEach

            if (StickerUtils.isWritingIdeasSticker(sticker)) {
                // writing ideas — text length of the second sub-template when it differs from the template default.
                isWithWriting = true
                val subTemplate = sticker.compatModel.subTemplates
                    .getOrNull(1)
                val text = subTemplate?.text
                val templateText = sticker.textTemplateModel.defaultTexts
                    .getOrNull(1)
                // Example: sub-template text "abc" against default "xyz" adds 3, equal texts add
                // 0, and a missing second sub-template adds 0; lengths add up across all
                // writing-idea stickers.
                lengthNoWriting += if (text == templateText) 0 else text?.length ?: 0
            } else {
                isUsed = true
                // Any other inspiration sticker sets the used flag, and it also sets the edit flag
                // when its text differs from the template default.
                if (sticker.textStr != sticker.textTemplateModel.defaultText) {
                    isEdit = true
                }
            }
        }

        params.putInt(if (isUsed) 1 else 0, "is_used_title_ideas")
        params.putInt(if (isEdit) 1 else 0, "is_edit_title_ideas")
        params.putInt(if (isWithWriting) 1 else 0, "is_used_writing_ideas")
        params.putInt(lengthNoWriting, "text_length_without_writing_ideas")
    }

    @JvmStatic
    fun reportCollageParam(model: VideoPublishEditModel, params: EventParams7): EventParams7 {
        if (!PublishEditHelper3.isPhotoCreationMode(model) &&
            !model.creativeModel.imageEditModel.enterFromImageMode
        ) {
            return params
        }
        // When hasCollageInfo yields null, the image edit model's collage selection flag decides
        // the value.
        params.putInt(
            BoolIntConverter.toInt(
                CollageInfoUtils.hasCollageInfo(model)
                    ?: model.creativeModel.imageEditModel.isSelectCollageImg
            ),
            "is_collage_photo"
        )
        return params
    }

    @JvmStatic
    fun reportSdkSource(model: VideoPublishEditModel, params: EventParams7) {
        // Only SDK shoots report the source app; any other shoot way leaves params unchanged.
        if (model.mShootWay != "sdk") return
        params.putString(
            "sdk_source_app",
            model.creativeModel.editModel.sdkSourceApp
        )
    }

    // ==================== Helpers ====================

    @JvmStatic
    fun isImageAlbumEdit(model: VideoPublishEditModel): Boolean {
        // Either photo creation mode or a canvas video counts as image album edit, and this gates
        // most of the reporting here.
        return PublishEditHelper3.isPhotoCreationMode(model) ||
            CanvasChecker.isCanvasVideo(model.canvasVideoData)
    }

    @JvmStatic
    fun getLivePhotoType(data: SingleImageData): String {
        val previewMode = data.srcLiveInfo?.livePhotoPreviewMode
        // A null srcLiveInfo or preview mode, or any other mode, maps to "normal_photo".
        return when (previewMode) {
            LivePhotoPreviewMode.LIVE_PHOTO -> "livephoto_live"
            LivePhotoPreviewMode.LOOP -> "livephoto_loop"
            LivePhotoPreviewMode.STATIC -> "livephoto_static"
            else -> "normal_photo"
        }
    }

    @JvmStatic
    fun getClickPhotoParams(model: VideoPublishEditModel): Map<String, String> {
        if (!isImageAlbumEdit(model)) return emptyMap()
        val params = ParamsBuilder6<String, String>()
        val albumData = model.imageAlbumData
        if (albumData != null) {
            val imageList = albumData.imageList
            // getOrNull keeps an out-of-range currentPreviewIndex from throwing; in that case, or
            // with no album data, the returned map is empty.
            val currentImage = imageList.getOrNull(albumData.currentPreviewIndex)
            if (currentImage != null) {
                params.put("click_photo_content", getLivePhotoType(currentImage))
            }
        }
        return params.build()
    }

    /**
     * An image counts as live when it has any srcLiveInfo, whatever its preview mode, so
     * live_pic_show_cnt is never less than the sum of the three per-mode counts.
     */
    @JvmStatic
    fun countLivePhotos(data: ImageAlbumData): Int =
        data.imageList.count { it.srcLiveInfo != null }

    @JvmStatic
    fun getLivePhotoCountParams(data: ImageAlbumData): Map<String, String> {
        val result = ParamsBuilder6<String, String>()
        result.put("live_pic_show_cnt", countLivePhotos(data).toString())
        result.put(
            "static_livephoto_show_cnt",
            data.imageList.count {
                it.srcLiveInfo?.livePhotoPreviewMode == LivePhotoPreviewMode.STATIC
            }.toString()
        )
        result.put(
            "loop_livephoto_show_cnt",
            data.imageList.count {
                it.srcLiveInfo?.livePhotoPreviewMode == LivePhotoPreviewMode.LOOP
            }.toString()
        )
        result.put(
            "live_livephoto_show_cnt",
            data.imageList.count {
                it.srcLiveInfo?.livePhotoPreviewMode ==
                    LivePhotoPreviewMode.LIVE_PHOTO
            }.toString()
        )
        return result.build()
    }

    @JvmStatic
    fun getLivePhotoParams(model: VideoPublishEditModel): Map<String, String> {
        if (!isImageAlbumEdit(model)) return emptyMap()
        val albumData = model.imageAlbumData ?: return emptyMap()
        return getLivePhotoCountParams(albumData)
    }

    /**
     * A blank path is rejected before PathValidator is consulted.
     */
    @JvmStatic
    fun hasValidLivePath(info: SrcLiveVideoInfo): Boolean =
        !info.path.isBlank() && PathValidator.isValidPath(info.path)
}
