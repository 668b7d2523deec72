/*
 * Receives emoji fetch results for one quick-comment model and writes them into that model. It
 * then posts the presenter, request id and model to the main handler, with flag 0 for success or 1
 * for error.
 */
package app.ui

import kotlin.jvm.internal.AwS130S1200000_24

class CommentListCallback(
    val commentModel: SuggestQuickCommentParam,
    val presenter: CommentListPresenter
): EmojiFetchListener {
    override fun onSuccess(
        requestId: String,
        emojiList: List<String>
    ) {
        val resultItem = commentModel
        resultItem.emojiList = emojiList
        resultItem.primaryEmoji = CollectionHelper.pickElement(emojiList)
        commentModel.defaultEmoji = CollectionHelper.pickElement(emojiList)
        MainHandlerUtils.post(AwS130S1200000_24(presenter, requestId, commentModel, 0))
    }

    override fun onError(requestId: String) {
        MainHandlerUtils.post(AwS130S1200000_24(presenter, requestId, commentModel, 1))
    }
}
