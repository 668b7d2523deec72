/*
 * Runs NickNameStickerGenerator through AsyncTask3.runTask and returns its result, which may be
 * null.
 */
package app.ui

internal suspend fun nickNameStickerJob(input: CommentStickerTaskInput): CoverResult? {
    return AsyncTask3.runTask(NickNameStickerGenerator(), input)
}
