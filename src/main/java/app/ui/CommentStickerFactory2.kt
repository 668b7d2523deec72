/*
 * Builds comment stickers. The view class depends on the edit mode in the creation parameters, and
 * a fresh sticker starts from an empty comment model.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentVideoModel
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.comment.CommentStickerModel

class CommentStickerFactory2 : StickerFactory() {

    /**
     * Defers building the view until its first read, so createParams is consulted only then.
     */
    val lazyStickerView = LazyFactory2.create {
        createStickerView()
    }

    override fun createStickerView(): StickerContentView<*> =
        when (createParams.mode) {
            EditMode5.PREVIEW -> {
                CommentStickerView(
                    createParams.context, createParams
                )
            }

            EditMode5.INTERACT -> {
                CommentStickerRenderer(
                    createParams.context, createParams
                )
            }
        }

    /**
     * The default model has type COMMENT, empty strings and zeros for the comment, alpha 1.0 and
     * isCommentDeleted false, in the same argument order the presenter passes to copy.
     */
    override fun createDefaultModel(idGenetator: InteractStickerStruct): StickerModel =
        CommentStickerModel(
            BaseStickerModel(
                type = StickerType4.COMMENT
            ),
            CommentVideoModel(
                "", "", null, "", "", "", "", "", "", 0, "", 0, 0,
                CommentVideoModel.Type.COMMENT, "", ""
            ),
            1.0f,
            true,
            false
        )
}
