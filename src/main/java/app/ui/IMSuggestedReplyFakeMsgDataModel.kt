package app.ui

import com.ss.android.ugc.aweme.im.message.content.SuggestedReplyData

/**
 * Suggested Response Local Insertion Message Body Model
 */
data class IMSuggestedReplyFakeMsgDataModel(
    val data: SuggestedReplyData,
    val msgScene: String = "im_suggested_reply_local_fake_msg",
    val timestamp: Long,
)
