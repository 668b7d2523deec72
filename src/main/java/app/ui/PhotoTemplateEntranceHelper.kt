/*
 * Decides whether the photo template entrance may appear on the edit page. It runs early-exit
 * checks on a remote switch, shoot way, login, avatar and bulletin entry, and restricted mode
 * before it looks at the content type.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.v4

object PhotoTemplateEntranceHelper {

    fun canShowPhotoTemplateEntrance(model: VideoPublishEditModel, canvasPhotoTemplateRemoved: Boolean): Boolean {
        if (!ITPrpProxy.getInstance().getBoolean(31744, "tt_photo_template_enable_show_entrance", true, false)) {
            return false
        }
        if (model.mShootWay == "share_to_story") {
            return false
        }
        if (!ServiceLocator.get().getAccountService().isLogin()) {
            return false
        }
        if (model.creativeModel.changeAvatarModel.isFromChangeAvatar) {
            return false
        }
        if (model.isEnterFromBulletin()) {
            return false
        }
        if (v4.isRestrictedMode(model)) {
            return false
        }
        // Photo content qualifies at once, so every check below applies only to uploaded videos.
        if (ContentInfoUtils.isPhotoContent(model)) {
            return true
        }
        if (!model.isUploadVideo()) {
            return false
        }
        val canvasVideoData = model.canvasVideoData
        // A canvas video of type 1 takes its answer from a separate canvas switch instead of
        // falling through.
        if (canvasVideoData != null && CanvasChecks.isCanvasVideo(canvasVideoData)) {
            val currentCanvasVideoData = model.canvasVideoData
            if (currentCanvasVideoData != null && CanvasChecks.getCanvasType(currentCanvasVideoData) == 1) {
                return ITPrpProxy.getInstance().getBoolean(31744, "tt_canvas_photo_template_enable_show_entrance", true, true)
            }
        }
        // The canvas switch also decides when the caller passes true and the image publish model
        // marks its canvas video as removed; otherwise the result is false.
        if (canvasPhotoTemplateRemoved && model.creativeModel.imagePublishModel.isCanvasVideoRemoved) {
            return ITPrpProxy.getInstance().getBoolean(31744, "tt_canvas_photo_template_enable_show_entrance", true, true)
        }
        return false
    }
}
