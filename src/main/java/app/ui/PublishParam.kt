/*
 * Holds the inputs of one comment publish: text with its extra structs, images, audio, sticker,
 * gift, reply target, scenario flags and input-source details.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.gift.model.GiftStruct
import com.ss.android.ugc.aweme.comment.model.AudioCommentModel
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentImageModel
import com.ss.android.ugc.aweme.comment.model.CommentStickerStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.TextExtraStruct

/**
 * Every field has a default, so callers set only what applies. Being a data class, it provides
 * equality and copy for changing single fields.
 */
data class PublishParam(
    val text: CharSequence? = null,
    val structList: List<TextExtraStruct>? = null,
    val imageList: List<CommentImageModel>? = null,
    val audioList: List<AudioCommentModel>? = null,
    val stickerStruct: CommentStickerStruct? = null,
    val selectedGift: GiftStruct? = null,
    val giftEffectPath: String? = null,
    val publishType: Int = 0,
    val replyComment: Comment? = null,
    val publishScenario: Int = 0,
    val skipRethink: Int = 0,
    val isCommentAsPost: Boolean = false,
    val mobParams: CommentInputState2? = null,
    val inputServiceType: InputServiceType = InputServiceType.COMMENT_PANEL,
    val isTextByCopyPaste: Boolean = false,
    val editedImageBitmap: String? = null,
    val preciseAweme: Aweme? = null
) {
    companion object {
        /**
         * DEFAULT_FLAGS equals the 0 defaults of publishType, publishScenario and skipRethink.
         */
        const val DEFAULT_FLAGS = 0
    }
}
