/*
 * Builds PhotoCommentParams for each comment entry point and writes photo-comment fields into
 * EventParams3 for analytics events. The factory methods pick a sub-position and a photo-type
 * description from PhotoCommentPosition and PhotoSourceType, either fixed or derived from an
 * aweme, a comment or the first image of a list. The EventParams3 extensions copy those values, or
 * the comment's and aweme's own, onto an event and return the same EventParams3 so calls can
 * chain. The two report methods fill their own EventParams3 and send it through
 * EventLogger13.trackEventAll. The only shared state is aiChatParams, which reportCreateImageEnter
 * sets or clears on every call.
 */
package app.ui

import app.ui.PhotoCommentPosition.COMMENT_FOLLOW_ANCHOR
import app.ui.PhotoCommentPosition.COMMENT_PANEL_CREATE
import app.ui.PhotoCommentPosition.COMMENT_PANEL_OUTER
import app.ui.PhotoCommentPosition.COMMENT_PANEL_UPLOAD
import app.ui.PhotoCommentPosition.PHOTO_COMMENT_EDIT_PAGE
import app.ui.PhotoCommentPosition.PHOTO_COMMENT_INNER_FEED_FOLLOW_ANCHOR
import app.ui.PhotoSourceType.MIX
import app.ui.PhotoSourceType.UPLOAD
import app.ui.PhotoSourceType.VISUAL_POET
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentImageModel
import com.ss.android.ugc.aweme.comment.model.getPhotoType
import com.ss.android.ugc.aweme.comment.model.isAIImageComment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tools.IAiChatFeatureService

public object CommentDataHelper {

    @JvmField
    var aiChatParams: CreateImageMobParams? = null

    fun createPhotoEditParams(): PhotoCommentParams =
        PhotoCommentParams(isVisualPoet = true, subPosition = PHOTO_COMMENT_EDIT_PAGE.description, photoType = VISUAL_POET.description)

    /**
     * A null aweme gives null. Otherwise isPhotoMixed decides everything: true gives visual poet,
     * the outer panel and the mix type; false gives the upload panel and the upload type.
     */
    fun fromAweme(aweme: Aweme?): PhotoCommentParams? = aweme?.run {
        PhotoCommentParams(
            isVisualPoet = isPhotoMixed(),
            subPosition = if (isPhotoMixed()) COMMENT_PANEL_OUTER.description else COMMENT_PANEL_UPLOAD.description,
            photoType = if (isPhotoMixed()) MIX.description else UPLOAD.description
        )
    }

    fun createFollowAnchorParams(comment: Comment): PhotoCommentParams =
        PhotoCommentParams(isVisualPoet = true, subPosition = COMMENT_FOLLOW_ANCHOR.description, photoType = VISUAL_POET.description, comment = comment)

    fun createPanelParams(comment: Comment): PhotoCommentParams =
        PhotoCommentParams(isVisualPoet = true, subPosition = COMMENT_PANEL_CREATE.description, photoType = VISUAL_POET.description, comment = comment)

    /**
     * A null comment, or one that is not an AI image comment, counts as an upload with
     * isVisualPoet false; the sub-position stays the same either way.
     */
    fun createInnerFeedFollowParams(comment: Comment?): PhotoCommentParams =
        PhotoCommentParams(
            isVisualPoet = comment?.isAIImageComment() == true,
            subPosition = PHOTO_COMMENT_INNER_FEED_FOLLOW_ANCHOR.description,
            photoType = if (comment?.isAIImageComment() == true) VISUAL_POET.description else UPLOAD.description,
            comment = comment
        )

    fun createOuterPanelParams(comment: Comment): PhotoCommentParams =
        PhotoCommentParams(isVisualPoet = true, subPosition = COMMENT_PANEL_OUTER.description, photoType = MIX.description, comment = comment)

    /**
     * Logs one create_photo_comment_performance_monitor event per call, then updates aiChatParams
     * from the same argument.
     */
    fun reportCreateImageEnter(t: CreateImageMobParams) {
        val m = EventParams3().apply {
            putSanitized("enter_method", t.enterAIChatMethod)
            putSanitized("group_id", t.aweme?.groupId)
            // 150 marks a photo-mode post, 0 any other
            putInt(
                "aweme_type",
                if (t.aweme?.isPhotoMode() == true) {
                    150
                } else {
                    0
                }
            )
            putSanitized("step", t.step)
            // The boolean is sent as 1 or 0.
            putInt("select_photo", if (t.selectPhoto) 1 else 0)
            putSanitized("enter_from", t.enterFrom)
        }
        EventLogger13.trackEventAll("create_photo_comment_performance_monitor", m.params)
        // This runs after the event is sent, so it does not change what is logged.
        aiChatParams = if (t.step == "enter_ai_chat_page") t else null
    }

    fun createUploadParams(comment: Comment): PhotoCommentParams =
        PhotoCommentParams(isVisualPoet = false, subPosition = COMMENT_PANEL_UPLOAD.description, photoType = UPLOAD.description, comment = comment)

    /**
     * These extensions are members of the object, so callers need CommentDataHelper in scope, for
     * example inside with(CommentDataHelper). Each one returns its receiver unchanged when it has
     * nothing to add.
     */
    fun EventParams3.putCommentPhotoParams(comment: Comment?): EventParams3 {
        if (comment == null) {
            return this
        }
        // A comment with isPhotoContained equal to 0 adds nothing, so text-only comments carry no
        // photo fields.
        if (comment.isPhotoContained == 0) {
            return this
        }

        putString("photo_type", comment.getPhotoType())
        putInt("is_visual_poet", if (comment.isAIImageComment() == true) 1 else 0)
        return this
    }

    /**
     * Writes the visual-poet flag, sub-position and photo type from the params, plus two values
     * read from the AI chat conversation service.
     */
    fun EventParams3.putVisualPoetParams(t: PhotoCommentParams?): EventParams3 {
        t ?: return this
        putInt("is_visual_poet", if (t.isVisualPoet) 1 else 0)
        putString("sub_position", t.subPosition)
        putString("photo_type", t.photoType)
        putObject(
            "vp_process_cnt",
            pluggableSpi(IAiChatFeatureService::class.java)?.getConversationService()?.getMessageCount()
        )
        // The service is looked up again here. When it or its conversation service is missing,
        // is_vp_new_user is sent as an empty string rather than 0 or 1.
        val isNewUser = pluggableSpi(IAiChatFeatureService::class.java)?.getConversationService()?.isNewUser()
        if (isNewUser != null) {
            putInt("is_vp_new_user", if (isNewUser) 1 else 0)
        } else {
            putString("is_vp_new_user", "")
        }
        return this
    }

    /**
     * Unlike the other extensions, shoot_enter_method is always the upload-panel description,
     * whatever the aweme is.
     */
    fun EventParams3.putAwemeParams(aweme: Aweme?): EventParams3 {
        aweme ?: return this
        putString("shoot_enter_method", COMMENT_PANEL_UPLOAD.description)
        putInt("aweme_type", if (aweme.isPhotoMode()) 150 else 0)
        putObject(
            "vp_process_cnt",
            pluggableSpi(IAiChatFeatureService::class.java)?.getConversationService()?.getMessageCount()
        )
        val isNewUser = pluggableSpi(IAiChatFeatureService::class.java)?.getConversationService()?.isNewUser()
        if (isNewUser != null) {
            putInt("is_vp_new_user", if (isNewUser) 1 else 0)
        } else {
            putString("is_vp_new_user", "")
        }
        return this
    }

    fun EventParams3.putPhotoParams(t: PhotoCommentParams?): EventParams3 {
        t ?: return this
        putInt("is_visual_poet", if (t.isVisualPoet) 1 else 0)
        putString("photo_type", t.photoType)
        // The preload status, upload status and task id are written only for visual-poet params,
        // so upload-type events never carry them.
        if (t.isVisualPoet) {
            putString("preload_image_status", t.preloadImageStatus)
            putInt("upload_image_status", t.uploadImageStatus)
            putString("vp_task_id", t.imageTaskId)
        }
        return this
    }

    /**
     * Only the first image decides the result. An empty list gives null, and a list whose first
     * image is not an AI image gives isVisualPoet false with the upload type.
     */
    fun fromImageList(receiverId: String?, l: List<CommentImageModel>): PhotoCommentParams? {
        if (l.isEmpty()) {
            return null
        } else {
            val commentPhoto = l[0]
            val isAIImage = commentPhoto.isAIImage
            val photoType = if (commentPhoto.isAIImage) {
                VISUAL_POET
            } else {
                PhotoSourceType.UPLOAD
            }

            // Any AI model value the image lacks falls back to an empty string, or to 0 for the
            // upload status. A null receiverId also becomes an empty string.
            return PhotoCommentParams(
                isVisualPoet = isAIImage,
                photoType = photoType.description,
                preloadImageStatus = commentPhoto.getAiImageModel()?.getPreloadImageStatus() ?: "",
                uploadImageStatus = commentPhoto.getAiImageModel()?.getUploadImageStatus() ?: 0,
                imageTaskId = commentPhoto.getAiImageTaskId() ?: "",
                aiGenerateModel = commentPhoto.getAiImageModel()?.getAiGenerateModel() ?: "",
                aiIntentionModel = commentPhoto.getAiImageModel()?.getAiIntentionModel() ?: "",
                receiverId = receiverId ?: ""
            )
        }
    }

    /**
     * Builds and sends one ai_comment_download_cover event for a finished cover download.
     */
    fun reportCoverDownload(aweme: Aweme?, enterTime: Long, coverDownloadResult: CoverDownloadResult) {
        EventParams3().apply {
            putInt("cover_origin_status", coverDownloadResult.originStatus)
            putSanitized("group_id", aweme?.groupId)
            putObject("aweme_type", aweme?.awemeType)
            // Elapsed time since entry is in milliseconds. For example, an enterTime 1200 ms in
            // the past gives 1200.
            putLong("duration", System.currentTimeMillis() - enterTime)
            putLong("download_cover_duration", coverDownloadResult.downloadDuration)
            // A non-empty coverPath counts as success (1), and an empty one as failure (0).
            putInt("status", if (coverDownloadResult.coverPath.isEmpty()) 0 else 1)
            putInt("download_cover_type", AiVpCommentCoverDownloadConfig.setting.toInt())
            putSanitized("error_message", coverDownloadResult.errorMessage)
        }.also {
            EventLogger13.trackEventAll("ai_comment_download_cover", it.params)
        }
    }
}
