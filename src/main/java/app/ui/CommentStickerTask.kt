/*
 * Runs the comment sticker generator through StickerTaskRunner with the given context, inside a
 * named trace section that finally closes even when generation throws.
 */
package app.ui

/**
 * Generates the comment sticker for the normal forward style.
 */
class CommentStickerTask(
    private val context: CommentStickerContext
) {
    suspend operator fun invoke() = run {
        TraceSection.begin("CommentForwardResolver@871e.prepareForwardResNormalStyle\$1\$generateCommentStickerTask\$1")
        try {
            StickerTaskRunner.run(
                CommentStickerGenerator(),
                context
            )
        } finally {
            TraceSection.end("CommentForwardResolver@871e.prepareForwardResNormalStyle\$1\$generateCommentStickerTask\$1")
        }
    }
}
