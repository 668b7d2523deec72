/*
 * Runs CommentStickerGenerator through AsyncTask3.runTask and returns its result, which may be
 * null.
 */
package app.ui

internal suspend fun commentStickerJob(input: CommentStickerTaskInput): CoverResult? {
    return AsyncTask3.runTask(CommentStickerGenerator(), input)
}
