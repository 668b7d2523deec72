/*
 * Carries optional photo-comment settings that default to empty strings, zero, false or null; only
 * isFastPost and replyComment can be reassigned after construction.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment

data class PhotoCommentParams(
    val isVisualPoet: Boolean = false,
    val subPosition: String = "",
    val photoType: String = "",
    val preloadImageStatus: String = "",
    val uploadImageStatus: Int = 0,
    val imageTaskId: String = "",
    var isFastPost: Boolean = false,
    val aiGenerateModel: String = "",
    val aiIntentionModel: String = "",
    var replyComment: Comment? = null,
    val groupId: String = ""
)
