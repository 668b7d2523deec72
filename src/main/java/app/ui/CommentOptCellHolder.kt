/*
 * Holds a constant opt-cell config, a lazy handle that returns it, and a check that reads the
 * handle to decide whether the feature is on.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.CommentOptCellConfig

object CommentOptCellHolder {
    val commentOptCellConfig: CommentOptCellConfig = CommentOptCellConfig(
            0
            , 0
            , 0
    )
    val commentOptCellConfigDeferred: Lazy<CommentOptCellConfig?> = createDeferred {
        commentOptCellConfig
    }

    fun isCommentOptCellEnabled(): Boolean {
        val struct = CommentOptCellHolder.commentOptCellConfigDeferred.value
        // The handle is typed nullable, so a null value reads as disabled, as does a struct value
        // of 0 or less.
        return struct != null && struct.commentOptCellStruct > 0
    }
}
