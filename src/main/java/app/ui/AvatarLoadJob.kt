/*
 * Loads a comment's avatar into a sticker view's avatar image and returns the load result, or null
 * without loading anything when the model has no avatar URL. Tracer begin and end markers bracket
 * the whole load.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentVideoModel

suspend fun loadAvatarJob(model: CommentVideoModel, view: CommentStickerView): Boolean? {
    MethodTracer.begin("CommentStickerView@72ae.initCompileScene\$1")

    val urlModel = model.userAvatar
    val loaded = if (urlModel == null) {
        null
    } else {
        val defaultSize = ButtonDimenTokens.getDefaultDimen()
        val avatarView = view.getAvatarView()
        val loadTask =
            StickerUpdater.loadImageInBackground(
                avatarView,
                urlModel,
                defaultSize,
                defaultSize,
                defaultSize,
                defaultSize
            )
        loadTask.await()
    }

    MethodTracer.end("CommentStickerView@72ae.initCompileScene\$1")
    return loaded
}
