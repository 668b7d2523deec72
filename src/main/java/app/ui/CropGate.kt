/*
 * Decides whether crop controls are offered on the publish edit page for a given model. Each check
 * combines settings flags with model state, and all but isSingleImageCanvas accept content only
 * when isSingleImageCanvas holds or the model is in photo creation mode.
 */
package app.ui

import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils

/**
 * A shoot source passes only when allowShoot is true, an upload source passes regardless, and any
 * other source type fails.
 */
fun isCropFeatureAllowed(model: VideoPublishEditModel, allowShoot: Boolean): Boolean {
    return PhotoModeCropHelper.isPhotoModeCropTo3v4Enabled() && !VideoEditPageUtils.isStoryOnlyEntry(model) && !model.creativeModel.onThisDayData.isFromOnThisDay() && (PublishEditHelper3.getContentSourceType(model) == "upload" || (PublishEditHelper3.getContentSourceType(model) == "shoot" && allowShoot)) && ((isSingleImageCanvas(model) || PublishEditHelper3.isPhotoCreationMode(model))) && !PublishEditUtils2.hasCameraLayout(model)
}
fun isPhotoModeCropAllowed(model: VideoPublishEditModel): Boolean {
    return !VideoEditPageUtils.isStoryOnlyEntry(model) && SettingsManager2.getPrimaryProvider().getBoolean(31744, "photo_mode_crop_opt", true, false) && (PublishEditHelper3.isPhotoCreationMode(model) || isSingleImageCanvas(model))
}
fun isSingleImageCanvas(model: VideoPublishEditModel): Boolean {
    val hasSingleSource: Boolean
    val result: Boolean
    // A canvas that is not an image canvas is treated like a missing one, so hasSingleSource ends
    // up false.
    val canvasVideoData: CanvasVideoData? = if (CanvasChecker.isImageCanvas(model.canvasVideoData)) {
        model.canvasVideoData
    } else null
    if (canvasVideoData != null) {
        val sourceInfo = canvasVideoData.getSourceInfo()
        // A null source list fails, as does one with zero or two or more entries; for example, two
        // sources give false.
        hasSingleSource = sourceInfo != null && sourceInfo.size == 1
    } else
        hasSingleSource = false
    // Even a single-source image canvas is rejected in auto-cut mode, for excluded or locked
    // canvas types, or when the flow comes from change-avatar.
    if (hasSingleSource && SettingsManager2.getPrimaryProvider().getBoolean(31744, "photo_mode_crop_enable_single_image", true, false) && !model.isCurrentAutoCutMode() && !CanvasChecker.isExcludedCanvasType(model.canvasVideoData) && !CanvasChecker.isLockedCanvasType(model.canvasVideoData) && !model.creativeModel.changeAvatarModel.isFromChangeAvatar) {
        result = true
    } else {
        result = false
    }
    return result
}
fun showCropRatioIcon(model: VideoPublishEditModel): Boolean {
    return SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_show_crop_ratio_icon", true, false) && !VideoEditPageUtils.isStoryOnlyEntry(model) && ((isSingleImageCanvas(model) || PublishEditHelper3.isPhotoCreationMode(model)))
}
