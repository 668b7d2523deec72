/*
 * Runs CommentOriginVideoTitleStickerGenerator through AsyncTask3.runTask; values must hold at
 * least one entry, or indexing throws.
 */
package app.ui

internal suspend fun commentOriginVideoTitleStickerJob(values: IntArray, input: CommentStickerTaskInput): CoverResult? {
    return AsyncTask3.runTask(
            CommentOriginVideoTitleStickerGenerator(values[0], DimensionUtils2.toPx(DpConverter2.toDp(52))),
            input
    )
}
