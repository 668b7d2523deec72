/*
 * Serializable value holding the starting state of a comment input: prefilled text and sticker,
 * keyboard types and quick-comment settings. The no-argument constructor fills in empty strings,
 * nulls, zero and InputType.TEXT, so callers can build one with no data. Only quickCommentShowType
 * can change after construction.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentStickerStruct
import java.io.Serializable

data class CommentExtra(
    val accountType: String,
    val initEditTextContent: CharSequence?,
    val initSticker: CommentStickerStruct?,
    val openKeyboardType: Int,
    val initKeyboardType: InputType,
    val quickCommentActionType: String,
    val noticeId: String?,
    val friendsV3TrackScene: String,
    val quickCommentEmojiString: List<String>?,
    var quickCommentShowType: String?
) : Serializable {

    /**
     * quickCommentShowType defaults to an empty string even though its type allows null, while
     * noticeId and the emoji list default to null.
     */
    constructor() : this(
        accountType = "",
        initEditTextContent = null,
        initSticker = null,
        openKeyboardType = 0,
        initKeyboardType = InputType.TEXT,
        quickCommentActionType = "",
        noticeId = null,
        friendsV3TrackScene = "",
        quickCommentEmojiString = null,
        quickCommentShowType = ""
    )

    /**
     * Uses the prefix Extra( instead of the class name and lists the same fields in declaration
     * order.
     */
    override fun toString(): String =
        "Extra(accountType=$accountType, initEditTextContent=$initEditTextContent, initSticker=$initSticker, " +
            "openKeyboardType=$openKeyboardType, initKeyboardType=$initKeyboardType, " +
            "quickCommentActionType=$quickCommentActionType, noticeId=$noticeId, " +
            "friendsV3TrackScene=$friendsV3TrackScene, quickCommentEmojiString=$quickCommentEmojiString, " +
            "quickCommentShowType=$quickCommentShowType)"
}
