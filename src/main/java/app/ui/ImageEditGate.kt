/*
 * Answers whether image-edit features apply to a publish edit model. Every check is gated by one
 * flag read from IEffectSlaService, and template eligibility builds on album editability.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object ImageEditGate {
    @JvmStatic
    val enabled: Boolean by lazy {
        IEffectSlaService.get().isImageEditEnabled
    }

    @JvmStatic
    fun isVideoChildFromImage(model: VideoPublishEditModel): Boolean =
        enabled && model.creativeModel.imageEditModel.isVideoChildPageFromImage

    @JvmStatic
    fun isImageAlbumEditable(model: VideoPublishEditModel): Boolean {
        if (!enabled) return false
        if (!isImageEditPage(model)) return false
        if (model.creativeModel.onThisDayData.isFromOnThisDay) return false
        // A draft is editable only when its album data marks a single photo using the image edit
        // framework; missing album data gives false.
        return if (model.creativeModel.draftInfoModel.isDraft) {
            model.imageAlbumData?.isSinglePhotoUsingImageEditFramework ?: false
        } else true
    }

    @JvmStatic
    fun isCanvasEditable(model: VideoPublishEditModel): Boolean {
        if (!enabled) return false
        if (!model.creativeModel.canvasVideoData.isCanvasVideo) return false
        return !model.creativeModel.draftInfoModel.isDraft
    }

    @JvmStatic
    fun isTemplateEligible(model: VideoPublishEditModel): Boolean {
        if (!isImageAlbumEditable(model)) return false
        if (isUltraFastAiSelf(model.creativeModel)) return false
        if (model.creativeModel.photoModeTemplateData.isTemplateFromAnchor) return false
        if (model.creativeModel.imageEffectTemplateData.isTemplateFromAnchor) return false
        return true
    }
}
